package unnamed;

import android.graphics.RectF;

public final class TextRegion {
    public final String text;
    public final RectF bounds;
    public final int index;
    public final float scale;

    public TextRegion(String text, int index, RectF bounds, float scale) {
        this.text = text;
        this.index = index;
        this.bounds = bounds;
        this.scale = scale;
    }
}
