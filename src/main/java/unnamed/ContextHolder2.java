/*
 * Declares a holder that exposes a Context and lets callers attach one.
 */
package unnamed;

import android.content.Context;

public interface ContextHolder2 {

  Context getContext();

  void attachContext(Context context);
}
