package unnamed;

import com.google.android.gms.common.api.Result;

/** Gives the status code that stands for a result. */
public interface StatusProvider {
    Object handle(Result result);
}
