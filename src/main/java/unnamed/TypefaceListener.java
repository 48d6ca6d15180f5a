package unnamed;

import android.graphics.Typeface;

/** Told when a requested typeface has loaded. */
public interface TypefaceListener {
    void onTypefaceLoaded(Typeface typeface);
}
