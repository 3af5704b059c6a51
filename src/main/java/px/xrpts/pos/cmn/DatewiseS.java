package px.xrpts.pos.cmn;

import px.xrpts.cmn.Report;

/**
 * The vouchers of one kind in the period, or as searched; Enter and Delete act through the
 * subclass on the selected row's id.
 */
public abstract class DatewiseS extends Report {

    public DatewiseS() {
        super("", true, "ID", "DATE", "TYPE", "NO", "PARTY", "GROSS", "DISCOUNT", "TAX", "NET");
        ts.HideColumn(0);
        sums = new int[]{5, 6, 7, 8};
        searchField(() -> search(tf_Search.getText()));
    }

    @Override
    protected void opened() {
        setHeadLine();
        setTblActions();
        loadData();
    }

    public abstract void setHeadLine();

    @Override
    public abstract void loadData();

    public abstract void search(String text);

    @Override
    public abstract void printReport();

    public abstract void setTblActions();
}
