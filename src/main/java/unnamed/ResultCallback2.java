/*
 * Callback interface that takes one Google Play services Result through onResult.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public interface ResultCallback2 {
    void onResult(Result result);
}
