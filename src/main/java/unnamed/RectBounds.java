/*
 * Holds a rectangle by its edge coordinates; for example, left 10 and right 40 give a width of 30.
 */
package unnamed;

public final class RectBounds
{
    public int left;
    public int right;
    public int top;
    public int bottom;
    
    public final int height() {
        return this.bottom - this.top;
    }
    
    public final int width() {
        return this.right - this.left;
    }
}
