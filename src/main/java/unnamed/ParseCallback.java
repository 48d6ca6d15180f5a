package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Collections;
import java.util.Map;

/**
 * Hands the result of a cloud function to a map callback: the returned map (an empty one when the
 * function returned no map), or the error's message.
 */
public final class ParseCallback implements FunctionCallback<Object> {

    public final MapResultCallback callback;
    public final byte kind;

    public ParseCallback(MapResultCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e != null) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onMapReceived(result instanceof Map ? (Map) result : Collections.emptyMap());
    }
}
