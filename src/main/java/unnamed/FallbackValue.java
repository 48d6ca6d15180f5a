package unnamed;

import com.google.android.gms.common.api.Result;

/** The value to use in place of a result. */
public interface FallbackValue {
    Object fallback(Result result);
}
