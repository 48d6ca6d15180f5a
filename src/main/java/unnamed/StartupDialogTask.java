/*
 * Runnable with two jobs chosen by mode. Mode 0 shows a one-time entry guide dialog when no other
 * dialog is visible, and otherwise defers to showEntryGuideOnce. Any other mode queries
 * soft-deleted products and posts an ActivityTask back to the UI thread. The matching preference
 * flag is stored so each step is marked as done.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.List;

public class StartupDialogTask implements Runnable {

   public final byte mode;
   public final MainActivity mainActivity;
   public final SharedPreferences mainactivityPref;

   public StartupDialogTask(MainActivity mainActivity, SharedPreferences sharedPreferences, byte mode) {
      this.mode = mode;
      this.mainActivity = mainActivity;
      this.mainactivityPref = sharedPreferences;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      SharedPreferences sharedPreferences = this.mainactivityPref;
      MainActivity mainActivity = this.mainActivity;

      switch (mode) {

         // 入口引导弹窗
         case 0:
            // A finishing or destroyed activity gets nothing, and the guide flag is left unset.
            if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
               return;
            }

            ConnectionFinder connectionFinder = mainActivity.progressDialog;
            if (connectionFinder == null || !connectionFinder.isDialogShowing()) {
               Dialog dialog = mainActivity.dialog;
               if (dialog == null || !dialog.isShowing()) {

                  // The flag is saved before the dialog is built, so it stays set even if showing
                  // fails.
                  sharedPreferences.edit()
                      .putBoolean("check_app_entry_guide_shown", true)
                      .apply();

                  AlertDialog dialog2 = new AlertDialog.Builder(mainActivity, 2131951938)
                      .setTitle("")
                      .setMessage("首页的“快捷操作”中已加入“盘点/收银”。你可以从这里进入商品盘点、价格查询、盘点记录和收银功能。")
                      .setPositiveButton("", new CancelClickListener(mainActivity, (byte) 3))
                      .setNegativeButton("", null)
                      .show();

                  // -1 and -2 are Android's positive and negative button ids; the null checks
                  // guard a dialog that did not create a button.
                  TextView button = dialog2.getButton(-1);
                  TextView button2 = dialog2.getButton(-2);

                  if (button != null) {
                     button.setTextColor(mainActivity.getColor(2131099681));
                  }

                  if (button2 != null) {
                     button2.setTextColor(mainActivity.getColor(2131100867));
                  }

                  return;
               }
            }

            // Reached when the progress dialog or another dialog is already showing.
            mainActivity.showEntryGuideOnce();
            return;

         // 软删除数据升级检查
         default:
            try {
               // ActivityTask 7 is posted only when at least one deleted product exists, and 8 is
               // posted if the query throws.
               List deletedItems = mainActivity.productDao.getAllDeleted();
               if (deletedItems != null && deletedItems.size() > 0) {
                  mainActivity.runOnUiThread(new ActivityTask(mainActivity, (byte) 7));
               }

               // 记录已显示过
               sharedPreferences.edit()
                   .putBoolean("soft_delete_upgrade_shown", true)
                   .apply();
            } catch (Exception e) {
               mainActivity.runOnUiThread(new ActivityTask(mainActivity, (byte) 8));

               // 即使失败也标记已显示
               sharedPreferences.edit()
                   .putBoolean("soft_delete_upgrade_shown", true)
                   .apply();
            }
            return;
      }
   }
}
