package unnamed;

/** Base of the layout size specifications. */
public abstract class LayoutSpec {
}
