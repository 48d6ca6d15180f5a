package unnamed;

/**
 * One step of a view path: the simple class name of the view and its index in its parent (-1 for any).
 */
public final class PathElement {
    public final String className;
    public final int index;

    public PathElement(String className, int index) {
        this.className = className;
        this.index = index;
    }
}
