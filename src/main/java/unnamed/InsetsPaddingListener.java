/*
 * Splits window insets between two views. The stored top view takes only the top inset as its top
 * padding. The view the listener is attached to takes the left, right and bottom insets with zero
 * top padding. Both kinds pad identically and differ only in which activity's static field they
 * read.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import cn.ixmetec.hxhapp.EventLogActivity;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

// Pads the top view by the top inset and the content view by the remaining insets.
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
   public final byte kind;
   public final View topView;

   public InsetsPaddingListener(View topView, byte kind) {
      this.kind = kind;
      this.topView = topView;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      byte kind = this.kind;
      View topView = this.topView;
      switch(kind) {
      case 0: {
         int defaultState = DateBarcodeManageActivity.DEFAULT_CODE;
         Insets barInsets = insets.getInsets(519);
         topView.setPadding(0, barInsets.top, 0, 0);
         view.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);
         // Returned unconsumed, so the same insets keep propagating to other listeners.
         return insets;
      }
      default: {
         String[] filters = EventLogActivity.OPERATION_FILTERS;
         Insets barInsets = insets.getInsets(519);
         topView.setPadding(0, barInsets.top, 0, 0);
         view.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);
         return insets;
      }
      }
   }
}
