package unnamed;

/** One widget's run in the layout's dependency graph: its start and end nodes and how it links them. */
public abstract class OwnerRef implements Listener2 {
    public final WidgetBase widget;
    public final ListenerBase start = new ListenerBase(this);
    public final ListenerBase end = new ListenerBase(this);

    public OwnerRef(WidgetBase widget) {
        this.widget = widget;
    }

    /** Links this run's nodes to the nodes they are measured from. */
    public abstract void apply();
}
