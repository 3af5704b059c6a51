/*
 * Keeps the user list: rows of name and role sorted by name, and a MasterList form whose role
 * field is a USER or ADMIN choice.
 */
package com.dordatix.desktop.user.ui;

import java.util.List;

import px.dordatix.db.Db;
import px.xrpts.cmn.MasterList;

public class User_List extends MasterList {

    public User_List() {
        super("USER MANAGER", new String[]{"NAME", "ROLE"}, "NAME", "ROLE");
        choice(1, List.of("USER", "ADMIN"));
    }

    @Override
    protected void add(String[] v) {
        // Names are stored upper-cased; a failing insert throws, and MasterList then shows NOT
        // ADDED with the message instead of reloading.
        Db.update("INSERT INTO users(name, role) VALUES (?, ?)", v[0].toUpperCase(), v[1]);
    }

    @Override
    protected List<Object[]> rows() {
        return Db.rows("SELECT name, role FROM users ORDER BY name");
    }
}
