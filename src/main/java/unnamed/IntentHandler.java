package unnamed;

import android.content.Intent;

/** Handles the intents a service receives, one after another. */
public abstract class IntentHandler {
    public abstract void handleIntent(Intent intent);

    /** Hands a further intent to the handler; a null intent is skipped. */
    public static void processIntent(IntentHandler handler, Intent intent) {
        if (intent != null) {
            handler.handleIntent(intent);
        }
    }
}
