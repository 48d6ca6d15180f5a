package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Logs app events for the social SDK; they are written to the log only, no backend receives them. */
public final class EventLogger {
    public final Context context;
    public final String applicationId;

    public EventLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public void logEvent(Bundle parameters, String eventName) {
        Log.d("AppEvents", eventName + " " + parameters);
    }
}
