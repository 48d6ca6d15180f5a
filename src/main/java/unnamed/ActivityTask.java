/*
 * Performs one MainActivity action per instance: updating or dismissing the progress dialog,
 * opening a dialog to edit the catalog URL, showing toasts and a snackbar, clearing and restarting
 * team sync, loading area suggestions, and downloading and importing the product catalog. Cases 9
 * and 11 make blocking database or cloud calls on whatever thread calls run. They then post only
 * their follow-up to the UI thread through runOnUiThread: OpenFileRunnable, ImportResultTask, or
 * this class with action 13. The dialog cases work on the activity's views directly.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.parse.RequestSigner;

import com.parse.ParseCloud;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several {@link MainActivity} actions, chosen by {@code action}.
 */
public final class ActivityTask implements Runnable {
    /**
     * Activity that every case acts on; each branch copies it into a local first.
     */
    public final MainActivity activity;
    /**
     * Picks the branch in run; any value outside 0 to 16 takes the default branch.
     */
    public final byte action;

    public ActivityTask(MainActivity activity, byte action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                MainActivity activity = this.activity;
                    // This guard is repeated in the dialog cases: a finishing or destroyed
                    // activity is left untouched, so no dialog is used on a dead window.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.progressDialog.dismissDialog();
                    }
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.progressDialog.notifyRetry();
                    }
                return;
            }
            case 2: {
                final MainActivity activity = this.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // The field starts with the current catalogUrl and is handed, together
                        // with the activity, to SaveClickListener kind 0.
                        EditText input = new EditText(activity);
                        input.setText(activity.catalogUrl);
                        new AlertDialog.Builder(activity, 2131951938)
                                .setTitle("")
                                .setMessage("")
                                .setView(input)
                                .setPositiveButton("", new SaveClickListener(activity, input, (byte) 0))
                                .setNegativeButton("", new CancelClickListener(activity, (byte) 0))
                                .show();
                    }
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                    try {
                        String teamId = activity.getCurrentTeamId();
                        // An empty team id skips the clear, and any failure here is swallowed so
                        // the sync steps below still run.
                        if (!teamId.isEmpty()) {
                            SyncTimeStore.of(activity).clearSyncTime(teamId);
                        }
                    } catch (Exception ignored) { }
                    // If syncCloudIfReady throws, the team refresh and the background sync are
                    // both skipped; a failure inside the inner try only skips the refresh, and
                    // triggerBackgroundSync still runs.
                    try {
                        activity.syncCloudIfReady();
                        try {
                            activity.teamSync = SyncTimeStore.of(activity);
                            activity.refreshTeam();
                        } catch (Exception ignored) { }
                        activity.triggerBackgroundSync();
                    } catch (Exception ignored) { }
                return;
            }
            case 4: {
                // 仅在没有待处理项时触发扫码按钮
                MainActivity activity = this.activity;
                if (!activity.pending) activity.scanIcon.performClick();
                return;
            }
            case 5: {
                MainActivity activity = this.activity;
                activity.syncCloudIfReady();
                return;
            }
            case 6: {
                MainActivity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.progressDialog.setStatusText("正在下载商品数据...");
                    activity.progressDialog.setProgress(0);
                    activity.progressDialog.dismissDialog();
                }
                return;
            }
            case 7: {
                MainActivity activity = this.activity;
                ToastUtil.show(activity, "数据库已升级，支持软删除功能");
                return;
            }
            case 8: {
                MainActivity activity = this.activity;
                ToastUtil.showWithOptions(activity, "检测到旧版本数据库，部分新功能可能不可用", true, 1);
                return;
            }
            case 9: {
                MainActivity activity = this.activity;
                try {
                    // Blocking database call on the store behind productDao that runs
                    // DaoQueryBlock kind 5; its result is taken as a list of area strings.
                    List<String> areas = (List<String>) DbTransactions.performBlocking(
                            (AppDatabase_Impl) activity.productDao.source,
                            true, false, new DaoQueryBlock((byte) 5));
                    // 首项为空白，其后为非空区域
                    ArrayList<String> uniqueAreas = new ArrayList<>();
                    uniqueAreas.add("");
                    if (areas != null && !areas.isEmpty()) {
                        for (String area : areas) {
                            // Null and blank entries are dropped while order and duplicates are
                            // kept, so null, "A", three spaces, "A" gives the blank first item
                            // followed by A, A.
                            if (area != null && !area.trim().isEmpty() && !"".equals(area)) {
                                uniqueAreas.add(area);
                            }
                        }
                    }
                    activity.runOnUiThread(new OpenFileRunnable(activity, uniqueAreas, (byte) 13));
                } catch (Exception e) {
                    // Any failure falls back to action 13, which installs a fixed suggestion list
                    // instead.
                    activity.runOnUiThread(new ActivityTask(activity, (byte) 13));
                }
                return;
            }
            case 10: {
                MainActivity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.progressDialog.setStatusText("正在从服务器获取商品数据...");
                    activity.progressDialog.setProgress(0);
                    activity.progressDialog.dismissDialog();
                }
                return;
            }
            case 11: {
                MainActivity activity = this.activity;
                try {
                    java.util.HashMap<String, Object> params = new java.util.HashMap<>();
                    params.put("schema", "main");
                    // The params map holds schema main and is passed to
                    // RequestSigner.attachSignature before the blocking Parse cloud call.
                    RequestSigner.attachSignature(activity.getApplicationContext(), params);
                    java.util.HashMap<String, Object> result = ParseCloud.callFunction("downloadAndParseCatalog", params);
                    // A null reply, or a success value other than Boolean.TRUE such as false or
                    // the string true, becomes an exception whose message is the reply's error
                    // field, or the text null when that field is absent.
                    if (result == null || !Boolean.TRUE.equals(result.get("success"))) {
                        throw new IllegalStateException(result == null ? "服务器无响应" : String.valueOf(result.get("error")));
                    }
                    // importProductList receives the raw products value; its returned count goes
                    // to ImportResultTask kind 2 on the UI thread.
                    int total = activity.importProductList(result.get("products"));
                    activity.runOnUiThread(new ImportResultTask((byte) 2, activity, total));
                } catch (Exception e) {
                    Log.e("MainActivity", "", e);
                    // Network errors and the rejection above both end here: each is logged, then
                    // passed to OpenFileRunnable kind 12 on the UI thread.
                    activity.runOnUiThread(new OpenFileRunnable(activity, e, (byte) 12));
                }
                return;
            }
            case 12: {
                MainActivity activity = this.activity;
                activity.animateFloatingBar();
                return;
            }
            case 13: {
                MainActivity activity = this.activity;
                String[] exampleAreas = {
                        "", "", "",
                        "", "", "",
                        "", "", "",
                        "", "", ""
                };
                // Replaces areaAdapter and rebinds categoryInput, so any earlier suggestions are
                // discarded.
                activity.areaAdapter = new ArrayAdapter<>(activity,
                        android.R.layout.simple_dropdown_item_1line, exampleAreas);
                activity.categoryInput.setAdapter(activity.areaAdapter);
                return;
            }
            case 14: {
                MainActivity activity = this.activity;
                activity.hideTips();
                return;
            }
            case 15: {
                MainActivity activity = this.activity;
                activity.showSnackbar("同步异常，已加入离线队列");
                return;
            }
            case 16: {
                MainActivity activity = this.activity;
                activity.adjustScrollPadding();
                return;
            }
            // Reached by every action outside 0 to 16; behind the same lifecycle guard, it signals
            // retry and tells the user the archive lacked the expected spreadsheet.
            default: {
                MainActivity activity = this.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.progressDialog.notifyRetry();
                        ToastUtil.show(activity, "导入失败：压缩包中未找到HXHcommodity.xls或HXHcommodity.xlsx");
                    }
            }
        }
    }
}
