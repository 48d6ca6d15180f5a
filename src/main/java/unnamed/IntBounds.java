/*
 * Mutable holder for four int edge values. transient leaves them out of Java serialization.
 */
package unnamed;

public final class IntBounds {
    public transient int top;
    public transient int left;
    public transient int bottom;
    public transient int right;
}
