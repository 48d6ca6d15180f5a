package unnamed;

import android.graphics.RectF;

/**
 * A QR code candidate in the preview: its text, its bounds in view coordinates and its score.
 */
public class QrResult {
    public final String text;
    public final RectF bounds;
    public final float score;

    public QrResult(String text, RectF bounds, float score) {
        this.text = text;
        this.bounds = bounds;
        this.score = score;
    }
}
