package px.xrpts.cmn;

import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A master list: its rows and one form to add a row. A field is a text box unless choice() makes
 * it a list; ADD hands the values to add() and loads the rows again, or shows why it could not.
 */
public abstract class MasterList extends Report {

    protected final JComponent[] inputs;
    protected final JButton Btn_Add = new JButton("ADD");

    protected MasterList(String title, String[] columns, String... fields) {
        super(title, false, columns);
        inputs = new JComponent[fields.length];
        for (int i = 0; i < fields.length; i++) {
            north.add(new JLabel(fields[i]));
            north.add(inputs[i] = new JTextField(8));
        }
        north.add(Btn_Add);
        Btn_Add.addActionListener(e -> {
            try {
                String[] v = new String[inputs.length];
                for (int i = 0; i < v.length; i++) {
                    v[i] = value(i);
                }
                add(v);
                for (JComponent c : inputs) {
                    if (c instanceof JTextField) {
                        ((JTextField) c).setText("");
                    }
                }
                loadData();
            } catch (RuntimeException ex) {
                lTotal.setText("NOT ADDED: " + ex.getMessage());
            }
        });
        setSize(1100, 550);
    }

    protected abstract void add(String[] values);

    protected String value(int field) {
        JComponent c = inputs[field];
        return (c instanceof JTextField ? ((JTextField) c).getText() : String.valueOf(((JComboBox<?>) c).getSelectedItem())).trim();
    }

    protected void choice(int field, Collection<?> items) {
        JComboBox<Object> box = new JComboBox<>(items.toArray());
        int at = north.getComponentZOrder(inputs[field]);
        north.remove(at);
        north.add(inputs[field] = box, at);
    }

    protected static double num(String text) {
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
