package com.dordatix.desktop.backup.ui;

import java.awt.FlowLayout;
import java.lang.module.ModuleDescriptor.Version;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import px.dordatix.db.Db;

/**
 * Asks the update server (medx.server.url) for the latest version; when it is newer than this
 * one, downloads its file into the data folder.
 */
public class DownloadUpdate extends JInternalFrame {

    public static final String VERSION = "1.0";
    JLabel l_Status = new JLabel("RUNNING VERSION " + VERSION);

    public DownloadUpdate() {
        super("DOWNLOAD UPDATE", true, true);
        setLayout(new FlowLayout(FlowLayout.LEFT));
        JButton check = new JButton("CHECK FOR UPDATE");
        // The HTTP calls block, so they run off the event thread and the window stays responsive.
        check.addActionListener(e -> new Thread(this::check).start());
        add(check);
        add(l_Status);
        setSize(700, 100);
    }

    void check() {
        String msg;
        try {
            HttpClient c = HttpClient.newHttpClient();
            // The server root comes from the medx.server.url system property and falls back to the
            // default written here.
            String url = System.getProperty("medx.server.url", "http://localhost:9000") + "/update";
            HttpResponse<String> r = c.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
            String[] latest = r.body().split(" ");
            if (r.statusCode() != 200) {
                msg = r.body();
            } else if (Version.parse(latest[0]).compareTo(Version.parse(VERSION)) > 0) {
                // The folders are created first because the file body handler writes into the
                // folder but does not create it.
                Db.dataDir().mkdirs();
                Path p = c.send(HttpRequest.newBuilder(URI.create(url + "/" + latest[1])).build(),
                        HttpResponse.BodyHandlers.ofFile(Db.dataDir().toPath().resolve(latest[1]))).body();
                msg = "VERSION " + latest[0] + " DOWNLOADED TO " + p.toAbsolutePath();
            } else {
                msg = "UP TO DATE: LATEST IS " + latest[0];
            }
        } catch (Exception ex) {
            msg = "NOT CHECKED: " + ex;
        }
        // The message is copied into an effectively final local so that the lambda can capture it.
        String m = msg;
        // Swing components are updated on the event dispatch thread, hence invokeLater.
        SwingUtilities.invokeLater(() -> l_Status.setText(m));
    }
}
