package unnamed;

import android.graphics.Typeface;

/**
 * A downloadable font request's outcome: status 0 with the typeface, else the failure status.
 */
public final class FontFetchResult {
    public final Typeface typeface;
    public final int status;

    public FontFetchResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
