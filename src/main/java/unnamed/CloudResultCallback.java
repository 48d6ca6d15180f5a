package unnamed;

import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Result of a cloud function called without waiting for it; a failure is only logged.
 */
public final class CloudResultCallback implements FunctionCallback<Object> {
    public final byte kind;

    public CloudResultCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e != null) {
            Log.w("ParseManager", "cloud function failed: " + e.getMessage());
        }
    }
}
