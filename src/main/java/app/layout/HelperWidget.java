package app.layout;

/** A widget that places itself from the widgets it refers to. */
public abstract class HelperWidget extends LayoutWidget {
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount;
}
