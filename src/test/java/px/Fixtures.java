package px;

import com.dordatix.desktop.utils.xtra.DateTimes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import px.dordatix.db.Db;
import px.dordatix.db.db.pos.vchmaster.VchSave;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;

/** A fresh in-memory company and the rows tests start from. */
public class Fixtures {

    public static void freshDb() {
        Db.open("jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
    }

    /** Ten in the morning of that day. */
    public static long day(int y, int m, int d) {
        return DateTimes.millis(y, m, d) + 36_000_000L;
    }

    public static long ledger(String name, int grp) {
        return Db.update("INSERT INTO ledger(name, grp) VALUES (?, ?)", name, grp);
    }

    /** An item in STRIP of 10 TAB with one batch B1, priced without tax. */
    public static long item(String name, double opening, double price, double tax) {
        long id = Db.update("INSERT INTO item(name, unit, alt_unit, conversion, tax, opening) VALUES (?, 'STRIP', 'TAB', 10, ?, ?)",
                name, tax, opening);
        Db.update("INSERT INTO batch(item_id, batch_no, mrp, price, cost) VALUES (?, 'B1', ?, ?, ?)", id, price * 1.2, price, price * 0.8);
        return id;
    }

    /** A voucher saved through VchSave, with lines given as item id, quantity, price, ... */
    public static long vch(int grp, long date, long ledgerId, double... lines) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.vchGroup = grp;
        m.longDate = date;
        m.ledgerId = ledgerId;
        List<InvVoucher> list = new ArrayList<>();
        for (int i = 0; i < lines.length; i += 3) {
            InvVoucher l = new InvVoucher();
            l.itemId = (long) lines[i];
            l.qnty = lines[i + 1];
            l.price = lines[i + 2];
            l.tax = Db.num("SELECT tax FROM item WHERE id = ?", l.itemId);
            l.batchNo = "B1";
            l.unit = "STRIP";
            l.godownId = 1;
            list.add(l);
        }
        return new VchSave().save(m, list);
    }

    /** Runs what the key is bound to when the component has the focus. */
    public static void press(JComponent c, KeyStroke ks) {
        c.getActionMap().get(c.getInputMap(JComponent.WHEN_FOCUSED).get(ks)).actionPerformed(new ActionEvent(c, 0, ""));
    }

    public static void press(JComponent c, int key) {
        press(c, KeyStroke.getKeyStroke(key, 0));
    }

    /** Waits, flushing the event queue, until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200; i++) {
            SwingUtilities.invokeAndWait(() -> {
            });
            if (c.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
