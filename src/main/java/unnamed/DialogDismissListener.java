/*
 * Dismiss callback for MainActivity dialogs whose action is chosen by a kind byte. Kinds 0 to 3
 * only clear the activity's pending flag. Kind 4, and any value above 5, also drop the dateStepper
 * and clear everything queued on hideHandler. Kind 5 comes from the second constructor and works
 * on single-element arrays passed in by the caller. Nulling their slots is therefore visible to
 * whoever holds the same arrays.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.regex.Pattern;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   // selects which dialog state is reset on dismiss
   public final byte kind;
   public final MainActivity activity;
   public final CountDownTimer[] timers;
   public final String[] orderArguments;
   public final TextView tipView;
   public final ImageView imageView;
   public final Bitmap[] bitmaps;

   /**
    * Precondition: kind must not be 5 here, because case 5 dereferences the arrays that this
    * constructor leaves null.
    */
   public DialogDismissListener(MainActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.timers = null;
      this.orderArguments = null;
      this.tipView = null;
      this.imageView = null;
      this.bitmaps = null;
   }

   /** Kind 5, the remote-set QR dialog: stops its countdown and lets go of the shown config and its QR bitmap. */
   public DialogDismissListener(CountDownTimer[] timers, String[] orderArguments, TextView tipView, ImageView imageView, Bitmap[] bitmaps) {
      this.kind = 5;
      this.activity = null;
      this.timers = timers;
      this.orderArguments = orderArguments;
      this.tipView = tipView;
      this.imageView = imageView;
      this.bitmaps = bitmaps;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(this.kind) {
         case 0:
            MainActivity first = this.activity;
            Pattern firstPattern = MainActivity.quantityPattern;
            first.pending = false;
            break;
         case 1:
            MainActivity second = this.activity;
            Pattern secondPattern = MainActivity.quantityPattern;
            second.pending = false;
            break;
         case 2:
            MainActivity third = this.activity;
            Pattern thirdPattern = MainActivity.quantityPattern;
            third.pending = false;
            break;
         case 3:
            MainActivity fourth = this.activity;
            Pattern fourthPattern = MainActivity.quantityPattern;
            fourth.pending = false;
            break;
         case 4:
            MainActivity owner = this.activity;
            Pattern ownerPattern = MainActivity.quantityPattern;
            owner.pending = false;
            owner.dateStepper = null;
            Handler handler;
            // hideHandler may be null. A null token makes removeCallbacksAndMessages drop every
            // pending callback and message on that handler.
            if((handler = owner.hideHandler) != null) {
               handler.removeCallbacksAndMessages((Object)null);
            }
            break;
         case 5:
            // Each slot is nulled after it is released, so a second dismiss finds nothing left to
            // cancel or recycle.
            if (timers[0] != null) {
               timers[0].cancel();
               timers[0] = null;
            }
            orderArguments[0] = null;
            tipView.setText("");
            // The bitmap is detached from the view before it is recycled below, so the view is not
            // left pointing at a recycled bitmap.
            imageView.setImageBitmap(null);
            if (bitmaps[0] != null) {
               bitmaps[0].recycle();
               bitmaps[0] = null;
            }
            break;
         // Any kind not matched above, including negatives, gets the same reset as kind 4.
         default:
            MainActivity target = this.activity;
            Pattern targetPattern = MainActivity.quantityPattern;
            target.pending = false;
            target.dateStepper = null;
            Handler targetHandler;
            if((targetHandler = target.hideHandler) != null) {
               targetHandler.removeCallbacksAndMessages((Object)null);
            }
      }

   }
}
