/*
 * Runnable that does one of five product-detail actions chosen by the mode byte, all sharing
 * activity.product. Mode 2 and the default soft delete do database work and then post view updates
 * through runOnUiThread: mode 2 posts mode 3, and the soft delete posts mode 0. A soft-delete
 * failure posts an ActionRunner instead. Mode 1 fills the detail views, derives the expiry status
 * from the days remaining, and sets the admin button's visibility.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.ProductDetailActivity;

import java.util.Date;

public final class ProductDetailTask implements Runnable {

    // 0=close after delete, 1=show product details, 2=toggle checked state, 3=refresh toggle button, other=soft delete
    public final byte mode;
    public final ProductDetailActivity activity;

    public ProductDetailTask(ProductDetailActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        ProductDetailActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int page = ProductDetailActivity.defaultCode;
                ToastUtil.show(activity, activity.getString(2131887113));
                // Finishing after the toast closes the detail screen once the delete has
                // completed.
                activity.finish();
                return;
            }
            case 1: {
                int page = ProductDetailActivity.defaultCode;
                InventoryItem item = activity.product;
                // A null product shows a toast and finishes the activity instead of filling the
                // views.
                if (item != null) {
                    activity.nameView.setText(item.getProductName());
                    activity.barcodeView.setText(activity.getString(2131886879, activity.product.getBarcode()));
                    activity.productionDateView.setText(activity.product.getManufactureDate());
                    // Shelf life and its unit are joined with no separator, so 12 and unit U
                    // display as 12U.
                    activity.shelfLifeView.setText(activity.product.getShelfLife() + activity.product.getShelfLifeUnit());
                    activity.expiryDateView.setText(activity.product.getExpirationDate());
                    activity.categoryView.setText(activity.product.getCategory());
                    activity.quantityView.setText(String.valueOf(activity.product.getQuantity()));
                    activity.locationView.setText(activity.product.getArea());
                    String note = activity.product.getNote();
                    // A null or empty note shows placeholder text in gray. setVisibility is called
                    // only for a real note.
                    if (note != null && !note.isEmpty()) {
                        activity.noteView.setText(note);
                        activity.noteView.setVisibility(0);
                    } else {
                        activity.noteView.setText(activity.getString(2131887115));
                        activity.noteView.setTextColor(activity.getResources().getColor(android.R.color.darker_gray, null));
                    }
                    try {
                        // A daysUntil result of Integer.MAX_VALUE and any exception both show the
                        // unknown text. The exception path leaves the badge background unchanged.
                        int daysLeft = DateParser2.daysUntil(activity.product.getExpirationDate());
                        if (daysLeft == Integer.MAX_VALUE) {
                            // expiry date could not be evaluated
                            activity.remainingDaysView.setText(activity.getString(2131886911));
                            activity.statusBadgeView.setText(activity.getString(2131886911));
                            activity.statusBadgeView.setBackgroundResource(2131230858);
                        } else if (daysLeft < 0) {
                            activity.remainingDaysView.setText(activity.getString(2131886883, Integer.valueOf(Math.abs(daysLeft))));
                            activity.remainingDaysView.setTextColor(activity.getResources().getColor(2131100832, null));
                            activity.statusBadgeView.setText(activity.getString(2131886885, Integer.valueOf(Math.abs(daysLeft))));
                            activity.statusBadgeView.setBackgroundResource(2131230856);
                        } else if (daysLeft == 0) {
                            activity.remainingDaysView.setText(activity.getString(2131886883, Integer.valueOf(0)));
                            activity.remainingDaysView.setTextColor(activity.getResources().getColor(2131100832, null));
                            activity.statusBadgeView.setText(activity.getString(2131887119));
                            activity.statusBadgeView.setBackgroundResource(2131230856);
                        } else {
                            // Positive counts up to and including the warning days get the warning
                            // style. With 7 warning days, 7 is a warning and 8 is normal.
                            int warningDays = ExpiryDaysConfig.getWarningDays(activity);
                            TextView daysView = activity.remainingDaysView;
                            if (daysLeft <= warningDays) {
                                daysView.setText(activity.getString(2131886883, Integer.valueOf(daysLeft)));
                                activity.remainingDaysView.setTextColor(activity.getResources().getColor(2131100835, null));
                                activity.statusBadgeView.setText(activity.getString(2131887118, Integer.valueOf(daysLeft)));
                                activity.statusBadgeView.setBackgroundResource(2131230857);
                            } else {
                                daysView.setText(activity.getString(2131886883, Integer.valueOf(daysLeft)));
                                activity.remainingDaysView.setTextColor(activity.getResources().getColor(2131100841, null));
                                activity.statusBadgeView.setText(activity.getString(2131887120));
                                activity.statusBadgeView.setBackgroundResource(2131230858);
                            }
                        }
                    } catch (Exception ex) {
                        activity.remainingDaysView.setText(activity.getString(2131886911));
                        activity.statusBadgeView.setText(activity.getString(2131886911));
                    }
                    // The toggle button is refreshed for every loaded product, before the admin
                    // button is handled.
                    activity.updateToggleButton();
                    if (activity.adminActionButton != null) {
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        String teamId = PreferenceHelper.getPreferences(activity.getApplicationContext()).getString("current_team_id", "");
                        // only shown inside a team to admins or members with the admin role
                        boolean visible = true;
                        // A null id becomes empty before trimming, so null, empty and
                        // whitespace-only ids all hide the button.
                        if (!(teamId == null ? "" : teamId.trim()).isEmpty()) {
                            SharedPreferences prefs = PreferenceHelper.getPreferences(activity.getApplicationContext());
                            if (!prefs.getBoolean("is_admin", false)
                                    && !"\u7ba1\u7406\u5458".equals(prefs.getString("current_user_role", ""))) {
                                visible = false;
                            }
                        } else {
                            visible = false;
                        }
                        // Visibility 0 is VISIBLE and 8 is GONE. The click listener is attached
                        // even when the button is hidden.
                        activity.adminActionButton.setVisibility(visible ? 0 : 8);
                        activity.adminActionButton.setOnClickListener(new ProductDetailClickListener(activity, (byte) 0));
                    }
                } else {
                    ToastUtil.show(activity, activity.getString(2131887117));
                    activity.finish();
                }
                return;
            }
            case 2: {
                int page = ProductDetailActivity.defaultCode;
                InventoryItem item = activity.product;
                // Flips the checked flag in memory, then persists the whole entity. There is no
                // null check on product in this branch.
                item.setChecked(!item.isChecked());
                AppDatabase.getInstance(activity.getApplicationContext()).productDao().updateEntity(activity.product);
                // The toggle refresh is posted to the UI thread as mode 3 after the update.
                activity.runOnUiThread(new ProductDetailTask(activity, (byte) 3));
                return;
            }
            case 3: {
                int page = ProductDetailActivity.defaultCode;
                activity.updateToggleButton();
                return;
            }
            default: {
                int page = ProductDetailActivity.defaultCode;
                try {
                    AppDatabase db = AppDatabase.getInstance(activity.getApplicationContext());
                    Date now = new Date();
                    // The file name is the package name plus _preferences, the same name Android
                    // uses for default shared preferences.
                    SharedPreferences prefs = activity.getSharedPreferences(
                            activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                    // A fixed default user name and an empty team id apply when the keys are
                    // missing.
                    String userName = prefs.getString("user_name", "\u7528\u6237");
                    String teamId = prefs.getString("current_team_id", "");
                    FragmentStore productDao = db.productDao();
                    long productId = activity.product.getId();
                    // The soft delete runs through DbTransactions.run with the user name, current
                    // time and product id. The in-memory flags are updated only after it returns.
                    DbTransactions.run((AppDatabase_Impl) productDao.source, false, true, new SoftDeleteQuery(userName, now, productId));
                    activity.product.setDeleted(true);
                    activity.product.setDeletedBy(userName);
                    // Sync is queued only when there is a team id. A sync failure is only logged
                    // and does not stop the close.
                    if (!teamId.isEmpty()) {
                        try {
                            ProductSyncManager syncManager = new ProductSyncManager(activity);
                            boolean isAdmin = prefs.getBoolean("is_admin", false);
                            // The role is one of two fixed strings, chosen by is_admin alone.
                            String role = isAdmin ? "\u7ba1\u7406\u5458" : "\u961f\u5458";
                            syncManager.enqueueOfflineOperation(activity.product, "SOFT_DELETE", userName, role, teamId);
                        } catch (Exception ex) {
                            Log.w("ProductDetail", "\u5220\u9664\u540c\u6b65\u5931\u8d25: " + ex.getMessage());
                        }
                    }
                    // The close in mode 0 is posted only if the database steps succeeded. Any
                    // earlier exception outside the sync block posts ActionRunner mode 5 instead.
                    activity.runOnUiThread(new ProductDetailTask(activity, (byte) 0));
                } catch (Exception ex) {
                    activity.runOnUiThread(new ActionRunner(activity, ex, (byte) 5));
                }
                return;
            }
        }
    }
}
