/*
 * Report of the period's vouchers of group 1, labelled Sales, and group 3, labelled Purchase, with
 * their NET amounts totalled. SEND TO starts a thread running sync. sync re-queries the rows,
 * writes one voucher message per row into a single XML envelope and POSTs it to medx.tally.url. It
 * then reads the count from the reply's CREATED element and shows it in the total label on the
 * event thread.
 */
package com.dordatix.tally.ui;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import px.dordatix.db.Db;
import px.xrpts.cmn.Report;

/**
 * The sale and purchase vouchers of the period, sent to Tally's XML port (medx.tally.url) as one
 * import-data envelope; shows how many Tally created.
 */
public class SyncToTally extends Report {

    public SyncToTally() {
        super("TALLY SYNCHRONIZATION", true, "DATE", "TYPE", "NO", "PARTY", "NET");
        // Only column 4, NET, is totalled.
        sums = new int[]{4};
        JButton sync = new JButton("SEND TO TALLY");
        // Runs on its own thread because the POST blocks.
        sync.addActionListener(e -> new Thread(this::sync).start());
        north.add(sync);
    }

    @Override
    protected List<Object[]> rows() {
        long[] p = getPeriod();
        // The CASE text is reused in the XML as VCHTYPE, as the voucher type name and as the
        // second ledger name.
        return Db.rows("SELECT dt, CASE grp WHEN 1 THEN 'Sales' ELSE 'Purchase' END, vno, lname, net FROM vch_view "
                + "WHERE grp IN (1, 3) AND dt BETWEEN ? AND ? ORDER BY dt, id", p[0], p[1]);
    }

    void sync() {
        List<Object[]> rows = rows();
        StringBuilder xml = new StringBuilder("<ENVELOPE><HEADER><TALLYREQUEST>Import Data</TALLYREQUEST></HEADER><BODY><IMPORTDATA>"
                + "<REQUESTDESC><REPORTNAME>Vouchers</REPORTNAME></REQUESTDESC><REQUESTDATA>");
        for (Object[] r : rows) {
            // A sale's amount is negated for the party line, and the second line takes the
            // opposite sign, so each voucher's two entries sum to zero. A sale with net 100.00
            // writes the party at -100.00 and Sales at 100.00.
            double net = (Double) r[4] * ("Sales".equals(r[1]) ? -1 : 1);
            // Locale.ROOT keeps the decimal point a dot under any default locale. The positional
            // %2$ and %4$ reuse the type and the party in several places. The party name escapes &
            // before <, so that the &lt; just added is not escaped again.
            xml.append(String.format(Locale.ROOT, "<TALLYMESSAGE><VOUCHER VCHTYPE=\"%2$s\" ACTION=\"Create\"><DATE>%1$s</DATE>"
                    + "<VOUCHERTYPENAME>%2$s</VOUCHERTYPENAME><VOUCHERNUMBER>%3$s</VOUCHERNUMBER><PARTYLEDGERNAME>%4$s</PARTYLEDGERNAME>"
                    + "<ALLLEDGERENTRIES.LIST><LEDGERNAME>%4$s</LEDGERNAME><AMOUNT>%5$.2f</AMOUNT></ALLLEDGERENTRIES.LIST>"
                    + "<ALLLEDGERENTRIES.LIST><LEDGERNAME>%2$s</LEDGERNAME><AMOUNT>%6$.2f</AMOUNT></ALLLEDGERENTRIES.LIST>"
                    + "</VOUCHER></TALLYMESSAGE>", new SimpleDateFormat("yyyyMMdd").format(new Date((Long) r[0])), r[1], r[2],
                    String.valueOf(r[3]).replace("&", "&amp;").replace("<", "&lt;"), net, -net));
        }
        xml.append("</REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>");
        String msg;
        try {
            String answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(System.getProperty("medx.tally.url",
                    "http://localhost:9000"))).POST(HttpRequest.BodyPublishers.ofString(xml.toString())).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
            // The (?s) flag lets .* span newlines, and only the digits inside <CREATED> are kept.
            // A reply with no such element is left whole by replaceAll and lands in the message as
            // it is.
            msg = "TALLY CREATED " + answer.replaceAll("(?s).*<CREATED>(\\d+)</CREATED>.*", "$1") + " OF " + rows.size() + " VOUCHERS";
        } catch (Exception ex) {
            msg = "NOT SENT: " + ex;
        }
        String m = msg;
        SwingUtilities.invokeLater(() -> lTotal.setText(m));
    }
}
