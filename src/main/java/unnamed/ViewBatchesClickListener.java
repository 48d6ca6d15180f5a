/*
 * Handles clicks for several ViewBatchesActivity controls, with action choosing the response.
 * Actions 0 and 1 start a new LoadTask in modes 1 and 3, action 2 opens a confirmation dialog, and
 * any other value opens a two-item choice list. Both dialogs hand this listener, or its dialog, to
 * their own handlers.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import cn.ixmetec.hxhapp.ViewBatchesActivity;

public final class ViewBatchesClickListener implements View.OnClickListener {
   public final byte action;
   public final ViewBatchesActivity activity;

   public ViewBatchesClickListener(ViewBatchesActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   public final void onClick(View view) {
      byte action = this.action;
      ViewBatchesActivity activity = this.activity;
      switch(action) {
         case 0:
            (new LoadTask(activity, (byte)1)).execute(new Void[0]);
            break;
         case 1:
            (new LoadTask(activity, (byte)3)).execute(new Void[0]);
            break;
         case 2:
            // The confirm and cancel buttons come from the inflated layout rather than from the
            // builder's button methods.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951938);
            builder.setTitle(activity.getString(2131886228));
            builder.setMessage(activity.getString(2131886227));
            View dialogView = activity.getLayoutInflater().inflate(2131492989, null);
            builder.setView(dialogView);
            // The dialog is created before the button listeners, because both listeners receive
            // it.
            Dialog dialog = builder.create();
            View confirmButton = (Button)dialogView.findViewById(2131297363);
            View cancelButton = (Button)dialogView.findViewById(2131297274);
            confirmButton.setOnClickListener(new BatchDialogClickListener(this, dialog, (byte)6));
            cancelButton.setOnClickListener(new DialogButtonAction(dialog, (byte)14));
            dialog.show();
            break;
         default:
            AlertDialog.Builder listBuilder = new AlertDialog.Builder(activity, 2131951938);
            // Item picks go to DialogClickListener2 in mode 1, with this listener passed in.
            listBuilder.setTitle(activity.getString(2131886240))
                  .setItems(new String[]{activity.getString(2131886238), activity.getString(2131886239)},
                  new DialogClickListener2(this, (byte)1));
            listBuilder.create().show();
      }

   }
}
