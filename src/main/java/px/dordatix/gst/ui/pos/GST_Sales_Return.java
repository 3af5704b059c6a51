package px.dordatix.gst.ui.pos;

public class GST_Sales_Return extends GST_Sales {

    public GST_Sales_Return() {
        super("GST OF SALES RETURN", 2);
    }
}
