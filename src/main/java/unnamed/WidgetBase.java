package unnamed;

/** A widget of the layout's dependency graph: its parent and its horizontal and vertical runs. */
public class WidgetBase {
    public WidgetBase parent;
    public OwnerRef horizontalRun;
    public OwnerRef verticalRun;
}
