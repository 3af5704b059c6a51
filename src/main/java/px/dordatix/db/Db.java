package px.dordatix.db;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The one database connection: an embedded H2 file per company in the data folder (system
 * property medx.data, default ./data), with the schema run each time one is opened. Values always
 * go in as parameters.
 */
public class Db {

    static Connection con;
    public static String company = "company";
    public static String user = "ADMIN";

    public interface Row<T> {

        T map(ResultSet rs) throws SQLException;
    }

    public static File dataDir() {
        return new File(System.getProperty("medx.data", "data"));
    }

    public static void openCompany(String name) {
        company = name;
        open("jdbc:h2:file:" + new File(dataDir(), name).getAbsolutePath());
    }

    public static synchronized void open(String url) {
        try {
            if (con != null) {
                con.close();
            }
            con = DriverManager.getConnection(url, "sa", "");
            try (InputStream in = Db.class.getResourceAsStream("/schema.sql"); Statement st = con.createStatement()) {
                for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\\s*\n")) {
                    if (!sql.isBlank()) {
                        st.execute(sql);
                    }
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static synchronized Connection get() {
        if (con == null) {
            openCompany(company);
        }
        return con;
    }

    static PreparedStatement prepare(String sql, Object... p) throws SQLException {
        PreparedStatement ps = get().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < p.length; i++) {
            ps.setObject(i + 1, p[i]);
        }
        return ps;
    }

    public static synchronized <T> ArrayList<T> list(String sql, Row<T> row, Object... p) {
        ArrayList<T> list = new ArrayList<>();
        try (PreparedStatement ps = prepare(sql, p); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                list.add(row.map(rs));
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
        return list;
    }

    /** Every row as its column values. */
    public static List<Object[]> rows(String sql, Object... p) {
        return list(sql, rs -> {
            Object[] r = new Object[rs.getMetaData().getColumnCount()];
            for (int i = 0; i < r.length; i++) {
                r[i] = rs.getObject(i + 1);
            }
            return r;
        }, p);
    }

    /** The first column of the first row as a number; 0 when there is none. */
    public static double num(String sql, Object... p) {
        List<Object[]> r = rows(sql, p);
        return r.isEmpty() || r.get(0)[0] == null ? 0 : ((Number) r.get(0)[0]).doubleValue();
    }

    /** The first column of the first row as text; "" when there is none. */
    public static String str(String sql, Object... p) {
        List<Object[]> r = rows(sql, p);
        return r.isEmpty() || r.get(0)[0] == null ? "" : r.get(0)[0].toString();
    }

    /** Runs an insert, update or delete; gives the generated key of an insert, else the count. */
    public static synchronized long update(String sql, Object... p) {
        try (PreparedStatement ps = prepare(sql, p)) {
            int n = ps.executeUpdate();
            try (ResultSet rs = ps.getGeneratedKeys()) {
                return rs.next() && rs.getObject(1) instanceof Number k ? k.longValue() : n;
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Runs the work in one transaction. */
    public static synchronized void tx(Runnable work) {
        try {
            get().setAutoCommit(false);
            try {
                work.run();
                con.commit();
            } catch (RuntimeException ex) {
                con.rollback();
                throw ex;
            } finally {
                con.setAutoCommit(true);
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
