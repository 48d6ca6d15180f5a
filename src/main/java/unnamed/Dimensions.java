/*
 * Immutable pair of a width and a height used as a layout spec.
 */
package unnamed;

public final class Dimensions extends LayoutSpec {

    public final int width;
    public final int height;

    public Dimensions(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
