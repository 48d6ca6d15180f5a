package unnamed;

import android.content.Intent;

/** Receives an intent that a service hands on. */
public interface IntentCallback {
    void deliver(Intent intent);
}
