/*
 * Declares show, hide and invalidate operations for implementers to provide.
 */
package unnamed;

public interface ViewController {
    public void show();
    public void hide();
    public void invalidate();
}
