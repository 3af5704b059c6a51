/*
 * Posts the subject and message to <server>/ticket as URL-encoded form data and shows the reply
 * body as the ticket number. The request is sent asynchronously, so send returns at once. The
 * status label is filled later on the event thread, with the error message if the request failed.
 */
package com.dordatix.desktop.company.ui;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.awt.BorderLayout;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Sends a suggestion, complaint or ticket to the support server (medx.server.url) and shows the
 * number it answers.
 */
public class Tickets extends JInternalFrame {

    JTextField tf_Subject = new JTextField(30);
    JTextArea ta_Message = new JTextArea(8, 40);
    JLabel l_Status = new JLabel(" ");

    public Tickets() {
        super("SUGGESTION | COMPLAINT | TICKET", true, true);
        JPanel north = new JPanel();
        JButton send = new JButton("SEND");
        north.add(new JLabel("SUBJECT"));
        north.add(tf_Subject);
        north.add(send);
        add(north, BorderLayout.NORTH);
        add(new JScrollPane(ta_Message));
        add(l_Status, BorderLayout.SOUTH);
        send.addActionListener(e -> send());
        setSize(600, 300);
    }

    void send() {
        // Both fields are encoded in UTF-8 so that an & or = typed in the text cannot split the
        // form pairs; for example, the subject "A&B" is sent as A%26B.
        String body = "subject=" + URLEncoder.encode(tf_Subject.getText(), UTF_8) + "&message=" + URLEncoder.encode(ta_Message.getText(), UTF_8);
        // A reply of any HTTP status reaches thenApply, so its body follows "TICKET NO"; only a
        // failed exchange goes to exceptionally. The final callback runs off the event thread,
        // which is why the label update is passed through invokeLater.
        HttpClient.newHttpClient().sendAsync(HttpRequest.newBuilder(URI.create(System.getProperty("medx.server.url", "http://localhost:9000") + "/ticket"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString())
                .thenApply(r -> "TICKET NO " + r.body())
                .exceptionally(ex -> "NOT SENT: " + ex.getMessage())
                .thenAccept(s -> SwingUtilities.invokeLater(() -> l_Status.setText(s)));
    }
}
