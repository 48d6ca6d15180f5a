/*
 * Abstract callbacks for a failed font request or a delivered Typeface.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {
   public abstract void onFontRequestFailed(int failureType);
   public abstract void onFontReady(Typeface typeface, boolean networkFetch);
}
