/*
 * Drives whole screens against a new in-memory database per test. open places an internal frame on
 * a fresh desktop pane, all walks the component tree to find widgets by type, click presses a
 * button by its exact text, and shown and shows read every label's text for assertions and failure
 * messages. The tests cover the SQL console, backup and restore through file choosers, the fiscal
 * year and sale preference screens, and screens that reach a local HTTP server started as a child
 * process.
 */
package com.dordatix.soft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.Fixtures.*;

import com.dordatix.desktop.backup.ui.BackupData;
import com.dordatix.desktop.backup.ui.DownloadUpdate;
import com.dordatix.desktop.backup.ui.RestoreData;
import com.dordatix.desktop.company.ui.Tickets;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Duration;
import com.dordatix.soft.fyear.FY_Change;
import com.dordatix.tally.ui.SyncToTally;

import dev.lconsole.ui.DbConsole;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.dordatix.db.Db;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.xtra.AppPreference;
import px.dordatix.ui.extr.prefs.PrefSetup_Sale;

import uiAction.win.WindowOpener;

class SetupTest {

    @TempDir
    Path tmp;

    @BeforeEach
    void setUp() {
        // Each call opens a database named by a random UUID, so no rows carry over from another
        // test.
        freshDb();
    }

    <T extends JInternalFrame> T open(T f) {
        new WindowOpener(new JDesktopPane()).OpenDown(f);
        return f;
    }

    /**
     * Depth first and in component order, so get(0) is the first match in that order; a matching
     * component that is also a container is still searched inside.
     */
    static <T> List<T> all(Container c, Class<T> t) {
        List<T> l = new ArrayList<>();
        for (Component x : c.getComponents()) {
            if (t.isInstance(x)) {
                l.add(t.cast(x));
            }
            if (x instanceof Container) {
                l.addAll(all((Container) x, t));
            }
        }
        return l;
    }

    static void click(Container c, String text) {
        // findFirst().get() throws NoSuchElementException when no button has exactly this text,
        // which fails the test at the click.
        all(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick();
    }

    static String shown(Container c) {
        // The list's toString, such as "[A, B]", serves both for the contains check in shows and
        // as the readable failure message.
        return all(c, JLabel.class).stream().map(JLabel::getText).toList().toString();
    }

    static boolean shows(Container c, String text) {
        return shown(c).contains(text);
    }

    @Test
    void consoleShowsRowsUpdateCountsAndErrors() {
        DbConsole c = open(new DbConsole());
        JTextArea sql = all(c, JTextArea.class).get(0);
        JTable t = all(c, JTable.class).get(0);
        sql.setText("SELECT name, grp FROM ledger ORDER BY id");
        click(c, "RUN");
        // No ledger is added here, so the new database is expected to hold three ledgers already:
        // ordered by id, the first is CASH and the third is in group 3.
        assertEquals(List.of(3, "CASH", 3), List.of(t.getRowCount(), t.getValueAt(0, 0), t.getValueAt(2, 1)));
        sql.setText("UPDATE ledger SET phone = '1' WHERE grp > 1");
        click(c, "RUN");
        // Of those three ledgers, two are in a group above 1, so the count must read 2.
        assertEquals(true, shows(c, "2 ROWS UPDATED"), shown(c));
        sql.setText("SELECT nope FROM ledger");
        click(c, "RUN");
        // The text is the database engine's own error for an unknown column, shown in a label
        // rather than thrown.
        assertEquals(true, shows(c, "Column \"NOPE\" not found"), shown(c));
    }

    @Test
    void restoreBringsBackWhatTheBackupSavedAndAFailedOneKeepsTheData() throws Exception {
        // ALPHA goes into the backup, is deleted, and BETA is added after it; a restore that
        // replaces the data leaves only ALPHA in group 4, which is what LISTAGG must return.
        ledger("ALPHA", 4);
        File f = tmp.resolve("b.sql").toFile();
        JFileChooser ch = all(open(new BackupData()), JFileChooser.class).get(0);
        ch.setSelectedFile(f);
        // No save button is pressed, so approving the chooser's selection is what writes the
        // backup file.
        ch.approveSelection();
        Db.update("DELETE FROM ledger WHERE name = 'ALPHA'");
        ledger("BETA", 4);
        RestoreData r = open(new RestoreData());
        ch = all(r, JFileChooser.class).get(0);
        ch.setSelectedFile(f);
        ch.approveSelection();
        click(r, "RESTORE");
        assertEquals("ALPHA", Db.str("SELECT LISTAGG(name) FROM ledger WHERE grp = 4"), shown(r));
        // Files.writeString returns the path it wrote, so the chooser gets a plain text file that
        // is not a backup.
        ch.setSelectedFile(Files.writeString(tmp.resolve("notes.txt"), "not a backup").toFile());
        ch.approveSelection();
        click(r, "RESTORE");
        // The failed restore must show NOT RESTORED and leave the restored ALPHA row untouched.
        assertEquals(List.of(true, "ALPHA"), List.of(shows(r, "NOT RESTORED"),
                Db.str("SELECT LISTAGG(name) FROM ledger WHERE grp = 4")));
    }

    @Test
    void fiscalYearMovesDurationAndSavingPreferencesEmits() {
        FY_Change fy = open(new FY_Change());
        JComboBox<?> years = all(fy, JComboBox.class).get(0);
        years.setSelectedIndex(3);
        click(fy, "SET");
        // The chosen item's text starts with its four-digit year, which fixes the expected period.
        int y = Integer.parseInt(years.getSelectedItem().toString().substring(0, 4));
        // The period runs from 1 April of that year to one millisecond before 1 April of the next.
        assertEquals(List.of(DateTimes.millis(y, 4, 1), DateTimes.millis(y + 1, 4, 1) - 1), List.of(Duration.getAppDuration()[0], Duration.getAppDuration()[1]));

        // Db.update returns the generated key of an insert, so scheme is the new row's id.
        long scheme = Db.update("INSERT INTO scheme(name) VALUES ('WHOLESALE')");
        List<ArrayList<AppPreference>> seen = new ArrayList<>();
        // Each emitted preference list is kept; disposing right after SAVE keeps later emissions
        // out of seen.
        var d = PrefObserver.get().getPub().subscribe(seen::add);
        PrefSetup_Sale s = open(new PrefSetup_Sale());
        all(s, JCheckBox.class).get(0).setSelected(true);
        all(s, JComboBox.class).get(0).setSelectedIndex(1);
        click(s, "SAVE");
        d.dispose();
        // Only the last emission is checked, as sorted key=value strings so their order does not
        // matter.
        List<String> last = seen.get(seen.size() - 1).stream().map(p -> p.key + "=" + p.value).sorted().toList();
        assertEquals(List.of("2001=NO", "2002=NO", "2003=" + scheme, "2009=YES"), last);
    }

    @Test
    void tallyTicketsAndUpdateAnswerFromTheStandIn() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once so the child
        // process can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Path up = Files.createDirectories(tmp.resolve("stubs/updates"));
        // Two archives under the updates folder; the check is expected to pick 1.10 and copy its
        // content.
        Files.writeString(up.resolve("medx-0.9.zip"), "OLD");
        Files.writeString(up.resolve("medx-1.10.zip"), "NEW");
        // Runs the Java source file with the same java executable as this test, passing the port,
        // with the temp folder as working directory so it serves the archives written above.
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().get(), new File("stubs/StandIn.java").getAbsolutePath(), "" + port)
                .directory(tmp.toFile()).start();
        try {
            // Blocks until the child prints its first line, taken as the sign that it listens
            // before any screen sends a request.
            new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            System.setProperty("medx.tally.url", "http://localhost:" + port);
            System.setProperty("medx.server.url", "http://localhost:" + port);
            System.setProperty("medx.data", tmp.resolve("data").toString());
            long a = ledger("ALPHA", 4);
            vch(1, day(2026, 5, 3), a);
            vch(3, day(2026, 5, 4), a);
            vch(1, day(2026, 5, 9), a);
            vch(1, day(2026, 6, 1), a);
            // With the period set to May, the June voucher falls outside, leaving three rows for
            // the sync screen.
            Duration.setAppDuration(day(2026, 5, 1), day(2026, 5, 31));
            SyncToTally t = open(new SyncToTally());
            // The screens load and send in the background, so each check waits through await
            // rather than asserting at once.
            await(() -> t.getTable().getRowCount() == 3);
            click(t, "SEND TO TALLY");
            await(() -> shows(t, "TALLY CREATED 3 OF 3 VOUCHERS"));

            Tickets k = open(new Tickets());
            all(k, JTextField.class).get(0).setText("PRINTER");
            click(k, "SEND");
            // A second SEND must get the next ticket number.
            await(() -> shows(k, "TICKET NO 1"));
            click(k, "SEND");
            await(() -> shows(k, "TICKET NO 2"));

            DownloadUpdate u = open(new DownloadUpdate());
            click(u, "CHECK FOR UPDATE");
            await(() -> shows(u, "VERSION 1.10 DOWNLOADED"));
            // The chosen archive must land in the data folder set above with its content
            // unchanged.
            assertEquals("NEW", Files.readString(tmp.resolve("data/medx-1.10.zip")));
        } finally {
            p.destroy();
            System.clearProperty("medx.data");
        }
    }
}
