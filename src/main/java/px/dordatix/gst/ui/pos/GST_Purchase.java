package px.dordatix.gst.ui.pos;

public class GST_Purchase extends GST_Sales {

    public GST_Purchase() {
        super("GST OF PURCHASE", 3);
    }
}
