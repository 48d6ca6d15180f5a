/*
 * A global-layout listener that copies the measured height of the shelf-life input onto the layout
 * params of the unit group.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.regex.Pattern;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final MainActivity activity;

   public LayoutHeightListener(MainActivity activity) {
      this.activity = activity;
   }

   // Keeps the unit group as tall as the shelf-life input.
   @Override
   public final void onGlobalLayout() {
      Pattern pattern = MainActivity.quantityPattern;
      MainActivity activity = this.activity;
      int measuredHeight = activity.shelfLifeInput.getMeasuredHeight();
      // A height of 0 means the input has not been measured yet, so nothing is copied.
      if (measuredHeight > 0) {
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)activity.shelfLifeUnitGroup.getLayoutParams();
         // setLayoutParams requests another layout pass, so this check stops the listener from
         // asking again once the heights match.
         if (layoutParams.height != measuredHeight) {
            layoutParams.height = measuredHeight;
            activity.shelfLifeUnitGroup.setLayoutParams(layoutParams);
         }
      }
   }
}
