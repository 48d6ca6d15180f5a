package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.regex.Pattern;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   // selects which dialog state is reset on dismiss
   public final byte kind;
   public final MainActivity activity;

   public DialogDismissListener(MainActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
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
            if((handler = owner.hideHandler) != null) {
               handler.removeCallbacksAndMessages((Object)null);
            }
            break;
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
