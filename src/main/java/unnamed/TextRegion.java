/*
 * Holds a string with a RectF bounding box, an int format and a float score in final fields.
 */
package unnamed;

import android.graphics.RectF;

public final class TextRegion {
    public final String text;
    public final RectF bounds;
    public final int format;
    public final float score;

    /**
     * Takes format before bounds.
     */
    public TextRegion(String text, int format, RectF bounds, float score) {
        this.text = text;
        this.format = format;
        this.bounds = bounds;
        this.score = score;
    }
}
