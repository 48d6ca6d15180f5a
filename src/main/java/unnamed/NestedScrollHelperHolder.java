/*
 * Picks the scroll feedback helper for a NestedScrollView at construction: a platform-backed one
 * on API level 35 and later, a kind 15 ProtocolDispatcher otherwise.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelperHolder {
   public final ScrollEventListener helper;

   public NestedScrollHelperHolder(NestedScrollView view) {
      if (Build.VERSION.SDK_INT >= 35) {
         this.helper = new PlatformScrollFeedback(view);
      } else {
         this.helper = new ProtocolDispatcher((byte)15);
      }

   }
}
