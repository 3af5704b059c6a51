package px.dordatix.gst.ui.pos;

public class GST_Purchase_Return extends GST_Sales {

    public GST_Purchase_Return() {
        super("GST OF PURCHASE RETURN", 5);
    }
}
