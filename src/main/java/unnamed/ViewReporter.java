package unnamed;

import android.util.Log;

/** Reports a view event of the codeless setup; the social SDK's server is not reachable, so it is logged. */
public final class ViewReporter {
    private ViewReporter() {
    }

    public static void sendEvent(String eventName, String path, float[] values) {
        Log.d("ViewReporter", eventName + " " + path + " " + values.length);
    }
}
