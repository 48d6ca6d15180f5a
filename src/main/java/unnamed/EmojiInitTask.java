package unnamed;

import android.content.Context;

/**
 * Loads the emoji font in the background for the emoji support library, from the context's
 * downloadable font provider.
 */
public final class EmojiInitTask {
    public final Context context;

    public EmojiInitTask(Context context) {
        this.context = context.getApplicationContext();
    }
}
