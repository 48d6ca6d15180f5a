package unnamed;

import com.google.android.gms.common.api.Result;

/** Maps a finished result to the value handed on. */
public interface ResultReceiver {
    Object handle(Result result);
}
