/*
 * Form for the single company row with id 1. The constructor reads the row's five columns into
 * text fields, in the same order as the labels, and SAVE writes every field back, trimmed, to that
 * row. In both statements, the index of a field is its column position.
 */
package com.dordatix.desktop.company.ui;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.dordatix.db.Db;

/**
 * The company's details, edited and saved.
 */
public class App_Setup extends JInternalFrame {

    JTextField[] fields = new JTextField[5];
    JLabel l_Status = new JLabel(" ");

    public App_Setup() {
        super("APPLICATION SETUP", true, true);
        setLayout(new GridLayout(0, 2));
        // With no row of id 1, get(0) throws and the frame is never built.
        Object[] v = Db.rows("SELECT name, address, phone, gstin, state FROM company WHERE id = 1").get(0);
        String[] names = {"NAME", "ADDRESS", "PHONE", "GSTIN", "STATE"};
        for (int i = 0; i < 5; i++) {
            add(new JLabel(names[i]));
            // String.valueOf shows a null column as the text "null".
            add(fields[i] = new JTextField(String.valueOf(v[i])));
        }
        JButton save = new JButton("SAVE");
        save.addActionListener(e -> {
            Db.update("UPDATE company SET name = ?, address = ?, phone = ?, gstin = ?, state = ? WHERE id = 1", fields[0].getText().trim(),
                    fields[1].getText().trim(), fields[2].getText().trim(), fields[3].getText().trim(), fields[4].getText().trim());
            l_Status.setText("SAVED");
        });
        add(save);
        add(l_Status);
        setSize(500, 220);
    }
}
