/*
 * Shows only items that have a salt: loadAll queries them off the event thread and fills the table
 * when done. loadLatest just repeats the full load.
 */
package px.medx.inv.master.lists;

import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.master.MedxInventoryList;

/**
 * Items that have a salt; the other loads and the editors are those of ItemList_All.
 */
public class ItemList_Salt extends ItemList_All {

    @Override
    public void loadAll() {
        new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() {
                // Runs on a worker thread; list is read in done() on the event thread after this
                // finishes.
                list = new MedxInventoryList().bySalt();
                return null;
            }

            @Override
            protected void done() {
                setList(list);
                setTableItems();
            }
        }.execute();
    }

    @Override
    public void loadLatest() {
        // There is no separate "latest" query here, so the full list is reloaded.
        loadAll();
    }

    @Override
    public void setHeadLine() {
        setTitlE("LIST OF SALT ITEMS");
    }
}
