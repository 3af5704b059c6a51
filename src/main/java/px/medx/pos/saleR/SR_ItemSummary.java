/*
 * Item summary for sale returns, built on Item_Summary with the SALE_RETURN group and its own
 * headline, Enter action and print layout. Enter opens SR_ItemDetail for the selected item over
 * the dates in the two pickers. print sends the table to a Jasper layout.
 */
package px.medx.pos.saleR;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.VchGroup;
import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class SR_ItemSummary extends Item_Summary {

    public SR_ItemSummary() {
        super(VchGroup.SALE_RETURN, "SALE_RETURN");
    }

    @Override
    public void setHeadline() {
        getLHeadLine().setText("SALE RETURN ITEM SUMMARY");
    }

    @Override
    public void setTableKeys() {
        
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // Both bounds are read from the pickers at key press, so the detail window uses the
            // dates shown at that moment.
            long f =  DatePkrs.getFirstMillis(getFromPkr());
            long t =  DatePkrs.getLastMillis(getToPkr());
             new WindowOpener(this).OpenDown(new SR_ItemDetail(getItemId(),f,t));
        });
        
    }

    @Override
    public void print() {
        
        Map<String, String> hm = new HashMap<>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        
        hm.put("PAGE_TITLE", "SALE RETURN ITEM SUMMARY");        
        
        // Each header becomes a key for its column slot. For example, headers ITEM and QTY map to
        // COLUMN_0 and COLUMN_1, and two columns with the same header keep only the later index.
        for(int col=0;col < getTable().getColumnCount();col++)
        {
            hm.put(getTable().getColumnName(col),"COLUMN_"+col);
        }
        
        new WindowOpener(this).OpenDown(new Print_JTable("info/print/pos_sold_item_summary.jasper", hm, getTable()));
        
    }


    
}
