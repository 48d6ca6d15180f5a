package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/** The paint, text appearance and width measure of a drawable's text. */
public final class TextPaintHelper {
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final TextHelperHost host;
    public TextAppearance textAppearance;
    /** Redraws the host once a font loaded later has been put on the paint. */
    public final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            if (!fontResolvedSynchronously) {
                host.invalidateSelf();
            }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
        }
    };

    public TextPaintHelper(TextHelperHost host) {
        this.host = host;
    }

    public float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }
}
