// Stand-in for the two outside servers the program talks to, which cannot be had here:
// - Tally's XML port (POST /): counts the VOUCHER elements of the import-data envelope it is sent
//   and answers in Tally's import response form with that count created.
// - The update and support server: POST /ticket stores the ticket sent and answers its number;
//   GET /update answers the latest version among the files held in stubs/updates/ (named
//   medx-<version>.<ext>) and that file's name; GET /update/<name> sends the file.
// Start: java stubs/StandIn.java [port]   (default 9000)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.module.ModuleDescriptor.Version;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandIn {

    static final List<String> tickets = new ArrayList<>();
    static final File updates = new File("stubs/updates");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        HttpServer s = HttpServer.create(new InetSocketAddress(port), 0);
        s.createContext("/", x -> {
            long n = Pattern.compile("<VOUCHER[\\s>]").matcher(body(x)).results().count();
            send(x, 200, "<RESPONSE><CREATED>" + n + "</CREATED><ALTERED>0</ALTERED><DELETED>0</DELETED><IGNORED>0</IGNORED>"
                    + "<ERRORS>0</ERRORS><CANCELLED>0</CANCELLED></RESPONSE>");
        });
        s.createContext("/ticket", x -> {
            String t = URLDecoder.decode(body(x), UTF_8);
            int no;
            synchronized (tickets) {
                tickets.add(t);
                no = tickets.size();
            }
            System.out.println("TICKET " + no + ": " + t);
            send(x, 200, String.valueOf(no));
        });
        s.createContext("/update", x -> {
            String name = x.getRequestURI().getPath().replaceFirst("^/update/?", "");
            File[] held = updates.listFiles((d, n) -> n.matches("medx-.+\\..+"));
            if (name.isEmpty()) {
                File f = held == null ? null : Arrays.stream(held).max(Comparator.comparing(StandIn::version)).orElse(null);
                send(x, f == null ? 404 : 200, f == null ? "NO UPDATE HELD" : version(f) + " " + f.getName());
            } else {
                File f = new File(updates, new File(name).getName());
                send(x, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : "NO SUCH FILE".getBytes(UTF_8));
            }
        });
        s.start();
        System.out.println("STAND-IN ON " + port);
    }

    static Version version(File f) {
        return Version.parse(f.getName().replaceAll("^medx-|\\.[^.]*$", ""));
    }

    static String body(HttpExchange x) throws IOException {
        return new String(x.getRequestBody().readAllBytes(), UTF_8);
    }

    static void send(HttpExchange x, int code, String text) throws IOException {
        send(x, code, text.getBytes(UTF_8));
    }

    static void send(HttpExchange x, int code, byte[] b) throws IOException {
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }
}
