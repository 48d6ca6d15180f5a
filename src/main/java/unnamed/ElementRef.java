package unnamed;

/** A widget's horizontal run in the layout's dependency graph. */
public abstract class ElementRef extends OwnerRef {
    public ElementRef(WidgetBase widget) {
        super(widget);
    }
}
