/*
 * Base for font-loading callbacks. notifyFailed runs nothing itself but posts a ResultDispatchTask
 * with the reason to the main looper, and onFailed does nothing unless overridden.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class TypefaceCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public void notifyFailed(int fontRequestFailReason) {
        new Handler(Looper.getMainLooper()).post(new ResultDispatchTask((byte) 0, this, fontRequestFailReason));
    }

    public void onFailed(int fontRequestFailReason) {
    }
}
