/*
 * Abstract source of a rectangle that subclasses supply through getBounds.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BoundsProvider {
    public abstract Rect getBounds();
}
