/*
 * Dispatches one small task chosen by the kind byte, casting the stored target and payload to the
 * types that branch expects. Each branch returns without falling through. The fields are final, so
 * a runner holds only its constructor arguments, and a kind that does not match the real target or
 * payload types fails with a ClassCastException when run is called. Many branches touch views,
 * dialogs and toasts, so they belong on the main thread. Others do blocking work, such as the
 * workbook download, the daily soft-delete purge and the stats query, and pass results back
 * through handlers, runOnUiThread or callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.BarcodeScannerActivity;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundListActivity;
import cn.ixmetec.hxhapp.ProductDetailActivity;
import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;
import cn.ixmetec.hxhcheck.SplashScreenActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.lang3.reflect.MethodUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Runs one of several small tasks, chosen by {@code kind}, on a target with a payload. */
public final class ActionRunner implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have a case, and every other value falls to
     * the default branch, which expects a ParseRoundCallback target and a Runnable payload.
     */
    public final byte kind;
    /**
     * Branch-specific argument. It is cast in run without a type check, so it must match what the
     * chosen kind expects.
     */
    public final Object payload;
    /**
     * Object the branch acts on. For some kinds it is a callback whose fragment or activity field
     * is the real receiver.
     */
    public final Object target;

    /**
     * Only stores the arguments. No cast or check happens until run, so a wrong combination
     * surfaces there and not here.
     */
    public ActionRunner(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Backs kind 25. The target must be a HotspotCallback whose fragment is a TeamFragment, and
     * the payload a result map. It closes the invite dialog and the progress UI first, then lists
     * each map in the snapshots entry as a tappable row. If that entry is missing, is not a list,
     * is empty or holds no maps, it shows the same toast as the end of the method.
     */
    private void showSnapshotDialog() {
        HotspotCallback callback = (HotspotCallback) target;
        Map result = (Map) payload;
        TeamFragment self = (TeamFragment) callback.fragment;
        self.dismissInviteDialog();
        self.dismissProgress();
        Object snapshotsValue = result.get("snapshots");
        if (snapshotsValue instanceof List) {
            List rawSnapshots = (List) snapshotsValue;
            if (!rawSnapshots.isEmpty()) {
                ArrayList<Map> snapshots = new ArrayList<>();
                // Non-map entries are skipped silently, so the row index later given to the click
                // listener refers to this filtered list, not the raw one.
                for (Object item : rawSnapshots) {
                    if (item instanceof Map) {
                        snapshots.add((Map) item);
                    }
                }
                if (snapshots.isEmpty()) {
                    ToastUtil.show(self.getContext(), self.getString(2131888428));
                    return;
                }
                View view = LayoutInflater.from(self.getContext()).inflate(2131493007, null);
                ((TextView) view.findViewById(2131296918)).setText(self.getString(2131888486));
                ViewGroup listLayout = (LinearLayout) view.findViewById(2131297325);
                for (int index = 0; index < snapshots.size(); index++) {
                    Map snapshot = snapshots.get(index);
                    // String.valueOf turns a missing label into the text null rather than skipping
                    // the row.
                    String label = String.valueOf(snapshot.get("label"));
                    Object countValue = snapshot.get("recordCount");
                    // A missing record count shows as a question mark. A present one prints as its
                    // boxed value prints, e.g. 12 for an Integer or 12.0 for a Double.
                    String countText = countValue != null ? String.valueOf(countValue) : "?";
                    Object createdValue = snapshot.get("createdAt");
                    long createdAt;
                    String timeText;
                    // Only a positive numeric createdAt is formatted, taken as epoch milliseconds
                    // by new Date. Zero, negatives, strings and null give an empty time, which
                    // also drops the second separator below.
                    if (createdValue instanceof Number && (createdAt = ((Number) createdValue).longValue()) > 0L) {
                        timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(createdAt));
                    } else {
                        timeText = "";
                    }
                    // The row is inflated against the list as parent but not attached, so it takes
                    // layout params from the list, and addView below attaches it exactly once.
                    View row = LayoutInflater.from(self.getContext()).inflate(2131493042, listLayout, false);
                    TextView tvIcon = (TextView) row.findViewById(2131297321);
                    TextView tvText = (TextView) row.findViewById(2131297323);
                    tvIcon.setText("\ud83d\udd0d");
                    // Row text is the label, a separator, the count plus a suffix string, and then
                    // optionally a separator and the time. For example, label A, count 3 and no
                    // valid time give A, the separator, then 3 followed by the suffix.
                    StringBuilder builder = new StringBuilder(label);
                    builder.append("  \u00b7  ");
                    builder.append(countText);
                    builder.append(self.getString(2131888488));
                    if (!TextUtils.isEmpty(timeText)) {
                        builder.append("  \u00b7  ");
                        builder.append(timeText);
                    }
                    tvText.setText(builder.toString());
                    // The listener gets the filtered list and this row's index, so a tap can find
                    // the matching snapshot map.
                    row.setOnClickListener(new SnapshotClickListener(self, snapshots, index, (byte) 1));
                    listLayout.addView(row);
                }
                AlertBuilder dialogBuilder = new AlertBuilder(self.getContext(), 2131951970);
                dialogBuilder.setView(view);
                dialogBuilder.setNegativeButton(self.getString(2131887124), null);
                AlertDialog2 dialog = dialogBuilder.create();
                // prepare runs before show; the scroll-height limit, which receives the row count
                // along with the content view, and the button styling run after show.
                DialogManager.prepare(dialog);
                dialog.show();
                self.limitScrollHeight(view, snapshots.size());
                self.styleDialogButtons(dialog);
                return;
            }
        }
        // Reached when snapshots is missing, is not a list, or is an empty list.
        ToastUtil.show(self.getContext(), self.getString(2131888428));
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Replaces the adapter contents with the payload list and refreshes. Because clear
                // runs before addAll, rows from earlier loads never accumulate.
                ProductBatchRoundListActivity self = (ProductBatchRoundListActivity) target;
                ArrayList data = (ArrayList) payload;
                self.listAdapter.clear();
                self.listAdapter.addAll(data);
                self.listAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                ProductBatchRoundListActivity self = (ProductBatchRoundListActivity) target;
                // Shows the synced count from the record in a toast, then starts a reload on the
                // activity's executor rather than on this thread.
                ToastUtil.show(self, self.getString(2131887935, ((SyncRecord) payload).count));
                self.executor.execute(new ProductBatchLoader(self, (byte) 0));
                return;
            }
            case 2: {
                SaveCallback cb = (SaveCallback) target;
                DecodedPayload payload = (DecodedPayload) this.payload;
                // Success path of a save: builds a confirmation message, resets the form,
                // refreshes local data, starts a sync, and may post a return alert.
                MainActivity self = (MainActivity) cb.activity;
                self.setImporting(false);
                String savedExpiry = (String) payload.expiryDate;
                InventoryItem item2 = (InventoryItem) payload.item;
                // A non-empty note in the payload wins. Otherwise a summary is built from the
                // saved item's name, quantity, area and expiry, each trimmed.
                String message = MainActivity.trimOrEmpty((String) payload.note);
                if (TextUtils.isEmpty(message)) {
                    String productName = MainActivity.trimOrEmpty(item2.getProductName());
                    String location = MainActivity.trimOrEmpty(item2.getArea());
                    String expiry = MainActivity.trimOrEmpty(item2.getExpirationDate());
                    int quantity = item2.getQuantity();
                    StringBuilder builder = new StringBuilder();
                    MainActivity.appendPart(builder, productName);
                    // Quantity is added only when positive and expiry only when non-empty. For
                    // example, name Milk, quantity 2 and blank area and expiry give the saved
                    // prefix followed by Milk and the quantity part, joined as appendPart decides.
                    if (quantity > 0) {
                        MainActivity.appendPart(builder, "数量 " + quantity);
                    }
                    MainActivity.appendPart(builder, location);
                    if (!TextUtils.isEmpty(expiry)) {
                        MainActivity.appendPart(builder, "到期 " + expiry);
                    }
                    // An empty builder leaves the message empty, so the default text below is
                    // shown instead.
                    message = builder.length() > 0 ? "已保存：" + builder : "";
                }
                // When the expiry was filled in automatically, a note with that date is added,
                // unless the message already contains it, so the date never appears twice.
                if (payload.autoFilled && !TextUtils.isEmpty(savedExpiry) && !message.contains(savedExpiry)) {
                    message = TextUtils.isEmpty(message) ? CommonUtils.concat("到期日已自动补为", savedExpiry)
                            : CommonUtils.concat3(message, "；到期日已自动补为", savedExpiry);
                }
                self.showMessageIfAny(TextUtils.isEmpty(message) ? "商品记录已写入本地" : message);
                self.beginRequest();
                // The date fields are cleared with setTextSilently, while price and note are set
                // directly. The notes field may be absent, hence its null check.
                self.setTextSilently(self.productionDateInput, "");
                self.setTextSilently(self.expirationDateInput, "");
                self.priceInput.setText("");
                TextView noteView = self.notesInput;
                if (noteView != null) {
                    noteView.setText("");
                }
                self.updateBatchSummary();
                self.barcodeInput.setError(null);
                // Posts a follow-up activity task through the event bus, then reloads data
                // asynchronously.
                EventBus.getInstance().post(new ActivityTask(self, (byte) 9));
                new LoadTask(self).execute();
                // Reads the default shared preferences file, named as the package name plus
                // _preferences, in private mode (0).
                SharedPreferences prefs = self.getSharedPreferences(self.getPackageName() + "_preferences", 0);
                String teamId = prefs.getString("current_team_id", "");
                // Missing values fall back to an empty team id, a placeholder user name, an empty
                // user id and non-admin.
                String userName = prefs.getString("user_name", "未知用户");
                String userId = prefs.getString("user_id", "");
                boolean isAdmin = prefs.getBoolean("is_admin", false);
                // With no team selected, the product syncs on its own. With a team, a batch sync
                // task runs on the shared executor, carrying the item's row id and the current
                // time.
                if (teamId.isEmpty()) {
                    ParseSyncManager.getInstance(self).syncProduct(item2, userName, isAdmin, new NoOpSyncCallback());
                } else {
                    // The device id, the row id and the timestamp are captured now, so the task
                    // works with values from the moment of this save.
                    String deviceId = ParseManager.getInstance().getDeviceId();
                    long now = System.currentTimeMillis();
                    EventBus executors = EventBus.getInstance();
                    SyncProductBatchTask task = new SyncProductBatchTask(self, item2, teamId, userName, isAdmin,
                            deviceId, userId, item2.getId(), now);
                    ((ExecutorService) executors.executor).execute(task);
                }
                // Alert right away when the item is already inside its return window
                boolean willAlert = true;
                // willAlert starts true and each failed condition clears it. The feature must be
                // on (default on) and the expiry non-blank. Then either the date is past, which
                // alerts only if expired items are included (default yes), or the returnable value
                // must have a rule whose day limit is at least the days left. With a 7-day rule, 5
                // days left keeps the alert and 10 days left drops it.
                if (PreferenceHelper.of(self).getBoolean("return_alert_enabled", true)) {
                    String expiry = item2.getExpirationDate();
                    if (expiry != null && !expiry.trim().isEmpty()) {
                        int daysLeft = DateParser2.daysUntil(expiry);
                        if (daysLeft < 0) {
                            willAlert = PreferenceHelper.of(self).getBoolean("return_include_expired", true);
                        } else {
                            String supplier = item2.getReturnable();
                            if (supplier != null && !supplier.trim().isEmpty()) {
                                ExpiryRule rule = DateParser2.findRule(self, supplier);
                                // A missing rule suppresses the alert just as a limit shorter than
                                // the remaining days does. daysLeft equal to rule.days still
                                // alerts.
                                if (rule == null || daysLeft > rule.days) {
                                    willAlert = false;
                                }
                            } else {
                                willAlert = false;
                            }
                        }
                    } else {
                        willAlert = false;
                    }
                } else {
                    willAlert = false;
                }
                if (willAlert) {
                    // daysLeft is computed again from the expiry rather than reused from the check
                    // above.
                    int daysLeft = DateParser2.daysUntil(item2.getExpirationDate());
                    String name = item2.getProductName();
                    String supplier = item2.getReturnable();
                    // runOnUiThread runs the alert at once if this is already the UI thread and
                    // posts it otherwise.
                    self.runOnUiThread(new ReturnAlertAction(self, daysLeft, name, supplier, (byte) 0));
                }
                return;
            }
            case 3: {
                SaveCallback cb = (SaveCallback) target;
                String msg = (String) payload;
                MainActivity self = (MainActivity) cb.activity;
                // Failure path: clears the importing state, shows the payload message or a generic
                // retry text when it is null or empty, and shakes the form.
                self.setImporting(false);
                self.showMessageIfAny(TextUtils.isEmpty(msg) ? "保存失败，请重试" : msg);
                self.shakeFormCard();
                return;
            }
            case 4: {
                SaveCallback cb = (SaveCallback) target;
                RequestInfo2 result = (RequestInfo2) payload;
                // Validation failure: the result and the callback's spinner are passed on so the
                // error can be shown against the form.
                MainActivity self = (MainActivity) cb.activity;
                self.setImporting(false);
                self.showValidationError(result, (Spinner) cb.spinner);
                return;
            }
            case 5: {
                ProductDetailActivity self = (ProductDetailActivity) target;
                // Shows the exception's message inside a formatted string. A null message formats
                // as the text null.
                ToastUtil.show(self, self.getString(2131886884, ((Exception) payload).getMessage()));
                return;
            }
            case 6: {
                ReadAheadInputStream self = (ReadAheadInputStream) target;
                // The stream's own read-ahead step (its private readAsync task body).
                try {
                    // Invoked reflectively with forced access because the named method is private.
                    // Checked reflection failures are rethrown unchecked because run cannot
                    // declare them.
                    MethodUtils.invokeMethod(self, true, "lambda$readAsync$1", payload);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 7:
                ((TypefaceCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 8: {
                BarcodeEntryFragment frag = (BarcodeEntryFragment) target;
                String barcode = (String) payload;
                // Lookups start only once at least three characters are present, and shorter input
                // does nothing. Two task variants (2 and 3) go to the async helper with a null
                // third argument.
                if (barcode.length() >= 3) {
                    AsyncTasks.execute(new BarcodeLookupTask(frag, barcode, (byte) 2),
                            new BarcodeLookupTask(frag, barcode, (byte) 3), null);
                }
                return;
            }
            case 9: {
                // future.get blocks until the camera provider future completes. Any failure,
                // including interruption, shows a toast and switches to the fallback scanner path.
                SmartBarcodeScannerActivity self = (SmartBarcodeScannerActivity) target;
                CameraProviderFuture future = (CameraProviderFuture) payload;
                try {
                    self.cameraProvider = (ScannedProduct) future.get();
                    self.startCamera();
                } catch (Exception ex) {
                    Toast.makeText(self, self.getString(2131886338), Toast.LENGTH_SHORT).show();
                    self.fallbackToLegacy();
                }
                return;
            }
            case 10: {
                // Same camera start as kind 9 for the other scanner activity, but on failure it
                // opens the basic barcode scanner for a result with request code 3102.
                cn.ixmetec.hxhapp.SmartBarcodeScannerActivity self = (cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) target;
                CameraProviderFuture future = (CameraProviderFuture) payload;
                try {
                    self.cameraProvider = (ScannedProduct) future.get();
                    self.startCamera();
                } catch (Exception ex) {
                    ToastUtil.show(self, self.getString(2131886179));
                    self.startActivityForResult(new Intent(self, BarcodeScannerActivity.class), 3102);
                }
                return;
            }
            case 11: {
                cn.ixmetec.hxhapp.SmartBarcodeScannerActivity self = (cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) target;
                // Marks the detected text region on the overlay and focuses on its centre, then
                // may raise the zoom one step.
                TextRegion region = (TextRegion) payload;
                RectF bounds = region.bounds;
                self.overlayView.setCandidateRect(bounds);
                self.focusAt(bounds.centerX(), bounds.centerY(), false);
                if (self.camera != null && !bounds.isEmpty()) {
                    RectF frameRect = self.overlayView.getFrameRect();
                    if (!frameRect.isEmpty()) {
                        // The region's longer side is compared with the frame's matching side:
                        // height when the region is taller than wide, otherwise width. Math.max
                        // keeps the divisor at least 1.
                        boolean portrait = bounds.height() > bounds.width();
                        float currentSize = portrait ? bounds.height() : bounds.width();
                        float targetSize = Math.max(1.0f, portrait ? frameRect.height() : frameRect.width());
                        // Zoom in only while the candidate fills too little of the frame
                        if (!(currentSize / targetSize >= 0.58f)) {
                            RequestPair pair = (RequestPair) self.camera.getCameraInfo();
                            ScanSample sample = (ScanSample) pair.cameraInfo.getZoomState().getValue();
                            if (sample != null) {
                                long now = System.currentTimeMillis();
                                // Steps are throttled to one per 900 ms using pendingFocusTime.
                                // The stamp is updated before the maximum check, so a window is
                                // used up even when zoom is already at its ceiling.
                                if (now - self.pendingFocusTime >= 900L) {
                                    self.pendingFocusTime = now;
                                    float current = sample.getZoomRatio();
                                    // The ceiling is the camera's maximum or 4x, whichever is
                                    // lower. Each step multiplies by 1.18 and clamps, so 3.5
                                    // becomes 4.0 rather than 4.13.
                                    float max = Math.min(self.maxZoom(), 4.0f);
                                    if (!(current >= max)) {
                                        float next = Math.min(max, current * 1.18f);
                                        ((ZoomController) self.camera.getCameraControl()).setZoomRatio(next);
                                        self.zoomResetPending = true;
                                        // The new ratio is shown to one decimal, formatted with
                                        // Locale.CHINA, which uses a dot as the decimal mark.
                                        self.statusText.setText(self.getString(2131887945,
                                                String.format(Locale.CHINA, "%.1f", next)));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                cn.ixmetec.hxhapp.SmartBarcodeScannerActivity self = (cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) target;
                DateResult result = (DateResult) payload;
                // Hands the parsed date result to the activity for display.
                self.showResult(result);
                return;
            }
            case 13: {
                // Mirrors kind 11 for the other scanner activity, with three differences:
                // lastTapTime is the throttle stamp, no reset flag is set, and the raw float goes
                // to the status string instead of preformatted text.
                SmartBarcodeScannerActivity self = (SmartBarcodeScannerActivity) target;
                TextRegion region = (TextRegion) payload;
                RectF bounds = region.bounds;
                self.overlayView.setCandidateRect(bounds);
                self.focusAt(bounds.centerX(), bounds.centerY(), false);
                if (self.camera != null && !bounds.isEmpty()) {
                    RectF frameRect = self.overlayView.getFrameRect();
                    if (!frameRect.isEmpty()) {
                        boolean portrait = bounds.height() > bounds.width();
                        float currentSize = portrait ? bounds.height() : bounds.width();
                        float targetSize = Math.max(1.0f, portrait ? frameRect.height() : frameRect.width());
                        if (!(currentSize / targetSize >= 0.58f)) {
                            RequestPair pair = (RequestPair) self.camera.getCameraInfo();
                            ScanSample sample = (ScanSample) pair.cameraInfo.getZoomState().getValue();
                            if (sample != null) {
                                long now = System.currentTimeMillis();
                                if (now - self.lastTapTime >= 900L) {
                                    self.lastTapTime = now;
                                    float current = sample.getZoomRatio();
                                    float max = Math.min(self.getMaxZoom(), 4.0f);
                                    if (!(current >= max)) {
                                        float next = Math.min(max, current * 1.18f);
                                        ((ZoomController) self.camera.getCameraControl()).setZoomRatio(next);
                                        self.statusText.setText(self.getString(2131886327, next));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 14: {
                // QR variant of the zoom step. Only widths are compared, and it uses a 0.42
                // threshold, an 850 ms throttle and a 1.16 step factor. For example, a region 150
                // px wide in a 400 px frame gives 0.375, so zoom rises, e.g. from 1.0 to 1.16.
                SmartQRCodeScannerActivity self = (SmartQRCodeScannerActivity) target;
                QrResult region = (QrResult) payload;
                RectF bounds = region.bounds;
                self.overlayView.setCandidateRect(bounds);
                self.focusAt(bounds.centerX(), bounds.centerY(), false);
                if (self.camera != null && !bounds.isEmpty()) {
                    RectF frameRect = self.overlayView.getFrameRect();
                    if (!frameRect.isEmpty() && !(bounds.width() / Math.max(1.0f, frameRect.width()) >= 0.42f)) {
                        RequestPair pair = (RequestPair) self.camera.getCameraInfo();
                        ScanSample sample = (ScanSample) pair.cameraInfo.getZoomState().getValue();
                        if (sample != null) {
                            long now = System.currentTimeMillis();
                            if (now - self.pendingFocusTime >= 850L) {
                                self.pendingFocusTime = now;
                                float current = sample.getZoomRatio();
                                float max = Math.min(self.maxZoom(), 4.0f);
                                if (!(current >= max)) {
                                    float next = Math.min(max, current * 1.16f);
                                    ((ZoomController) self.camera.getCameraControl()).setZoomRatio(next);
                                    self.statusText.setText(self.getString(2131887945,
                                            String.format(Locale.CHINA, "%.1f", next)));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                SmartQRCodeScannerActivity self = (SmartQRCodeScannerActivity) target;
                String content = (String) payload;
                // On a decoded code, vibrates for 120 ms when the device has a vibrator, then
                // returns the content under both the qrContent and barcode keys and closes the
                // scanner.
                Vibrator vibrator = self.vibrator;
                if (vibrator != null && vibrator.hasVibrator()) {
                    self.vibrator.vibrate(VibrationEffect.createOneShot(120L, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("qrContent", content);
                resultIntent.putExtra("barcode", content);
                self.setResult(Activity.RESULT_OK, resultIntent);
                self.finish();
                return;
            }
            case 16: {
                SmartQRCodeScannerActivity self = (SmartQRCodeScannerActivity) target;
                // Camera start for the QR scanner. On failure it shows a toast, reports
                // cancellation and finishes, with no fallback scanner.
                CameraProviderFuture future = (CameraProviderFuture) payload;
                try {
                    self.cameraProvider = (ScannedProduct) future.get();
                    self.startCamera();
                } catch (Exception ex) {
                    ToastUtil.show(self, self.getString(2131887896));
                    self.setResult(Activity.RESULT_CANCELED);
                    self.finish();
                }
                return;
            }
            case 17: {
                // Purges soft-deleted records only when 86,400,000 ms (24 hours) have passed since
                // the stored last cleanup time. With no stored time, the default of 0 makes the
                // first call purge.
                SoftDeleteCleaner self = (SoftDeleteCleaner) target;
                MultiTypeHandler callback = (MultiTypeHandler) payload;
                SharedPreferences prefs = self.prefs;
                try {
                    long last = prefs.getLong("last_soft_delete_cleanup_time", 0L);
                    // At most one cleanup per day
                    if (System.currentTimeMillis() - last >= 86400000L) {
                        int clearedCount = self.purgeSoftDeleted();
                        // The timestamp is saved only after the purge returns, so a purge that
                        // throws leaves it unchanged and the next call tries again. apply writes
                        // asynchronously.
                        prefs.edit().putLong("last_soft_delete_cleanup_time", System.currentTimeMillis()).apply();
                        // The callback gets the cleared count, or 0 when the purge is skipped.
                        // When an exception is caught, the callback is not called at all.
                        callback.resetUiState(clearedCount);
                    } else {
                        callback.resetUiState(0);
                    }
                } catch (Exception ex) {
                    Log.e("SoftDeleteCleanup", "清理软删除商品时出错", ex);
                    ex.getMessage();
                }
                return;
            }
            case 18: {
                // Downloads the product workbook into the cache directory, posting progress
                // through the handler, then imports it. Network, HTTP and import failures each
                // show their own message. The finally block shuts down the executor and ends the
                // downloading state.
                SplashScreenActivity self = (SplashScreenActivity) target;
                Context context = (Context) payload;
                File file2 = new File(context.getCacheDir(), "HXHcommodity.xls");
                try {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(15L, TimeUnit.SECONDS);
                    builder.readTimeout(60L, TimeUnit.SECONDS);
                    builder.writeTimeout(15L, TimeUnit.SECONDS);
                    OkHttpClient httpClient = builder.build();
                    Request request = new Request.Builder().url(self.downloadUrl).build();
                    // try-with-resources closes the response on every path, including a failed
                    // status.
                    try (Response response = httpClient.newCall(request).execute()) {
                        ResponseBody body;
                        // A status outside 200 to 299, or a missing body, shows an error and skips
                        // both the download and the import.
                        if (!response.isSuccessful() || (body = response.body()) == null) {
                            SplashScreenActivity.showMessage(context, self.getString(2131886378));
                        } else {
                            // contentLength is -1 when the size is unknown. In that case no
                            // per-chunk progress is posted, only the initial zero.
                            long totalBytes = body.contentLength();
                            String statusText = self.getString(2131886381);
                            self.handler.post(new TaskRunnable3(self, statusText, 0, (byte) 6));
                            // Download the workbook into the cache, reporting progress as the first half
                            try (InputStream input2 = new BufferedInputStream(body.byteStream());
                                 FileOutputStream output = new FileOutputStream(file2);
                                 BufferedOutputStream bufferedOutputStream2 = new BufferedOutputStream(output)) {
                                byte[] buffer = new byte[65536];
                                long overallBytesRead = 0L;
                                while (true) {
                                    int read = input2.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    bufferedOutputStream2.write(buffer, 0, read);
                                    overallBytesRead += read;
                                    if (totalBytes > 0L) {
                                        // The download maps to 0 to 50 percent. For example,
                                        // 307200 of 614400 bytes gives 100 * 307200 / 614400 = 50,
                                        // halved to 25, and the text shows 300 after integer
                                        // division by 1024. The long multiplication keeps large
                                        // files from overflowing.
                                        int displayProgress = (int) (100L * overallBytesRead / totalBytes) / 2;
                                        String progressText = self.getString(2131886382, overallBytesRead / 1024L);
                                        self.handler.post(new TaskRunnable3(self, progressText, displayProgress, (byte) 6));
                                    }
                                }
                                // The inner try closes all three streams before the file is
                                // reopened below for import.
                                bufferedOutputStream2.flush();
                            }
                            try (FileInputStream input = new FileInputStream(file2.getAbsolutePath())) {
                                // The file is reopened by path, and the import reports back
                                // through the delegate bound to this activity. Import errors are
                                // caught here, so they show a different message from network
                                // errors.
                                FileLoader.importProducts(context, input, new SwitchingDelegate2(self, (byte) 13));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                SplashScreenActivity.showMessage(context, self.getString(2131886460));
                            }
                        }
                    }
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                    // Reached for IOExceptions from the HTTP call or from writing the file.
                    SplashScreenActivity.showMessage(context, self.getString(2131886429));
                } finally {
                    // The executor is shut down after this task, and any later submission to it is
                    // rejected.
                    self.executor.shutdown();
                    // The finish message is posted only while downloading is still set, and the
                    // flag is cleared first, so this run posts it at most once.
                    if (self.downloading) {
                        self.downloading = false;
                        self.handler.post(new TaskMessageHandler(self, (byte) 1));
                    }
                }
                return;
            }
            case 19: {
                // Computes expense stats off the UI thread. It loads all items and a second list
                // inside a database transaction, and filters both by category unless the category
                // is the all-items label. It then groups the items, counts the checked ones and
                // posts everything to the UI.
                ExpenseStatsFragment self = (ExpenseStatsFragment) target;
                String categoryName = (String) payload;
                List items3 = self.dao.getAll();
                List extraData = (List) DbTransactions.runInTransaction((AppDatabase_Impl) self.dao.source, true, false,
                        new BatchQueryTask((byte) 24));
                // Category matching calls equals on the filter value, so items with a null
                // category never match a named filter.
                if (!categoryName.equals("全部")) {
                    ArrayList<InventoryItem> filteredItems = new ArrayList<>();
                    ArrayList<InventoryItem> filteredSnapshots = new ArrayList<>();
                    for (InventoryItem statItem3 : (List<InventoryItem>) items3) {
                        if (categoryName.equals(statItem3.getCategory())) {
                            filteredItems.add(statItem3);
                        }
                    }
                    for (InventoryItem snapshot2 : (List<InventoryItem>) extraData) {
                        if (categoryName.equals(snapshot2.getCategory())) {
                            filteredSnapshots.add(snapshot2);
                        }
                    }
                    items3 = filteredItems;
                    extraData = filteredSnapshots;
                }
                // classifyItems splits the possibly filtered items into lists read back by the
                // expired, expiring and normal keys. A missing key yields null. extraData is not
                // grouped.
                HashMap groupedData = self.classifyItems(items3);
                List expiredItems = (List) groupedData.get("expired");
                List expiringSoonItems = (List) groupedData.get("expiring");
                List normalItems = (List) groupedData.get("normal");
                int returnedCount = 0;
                // returnedCount counts checked items among the filtered items, not within any
                // group.
                for (InventoryItem statItem : (List<InventoryItem>) items3) {
                    if (statItem.isChecked()) {
                        returnedCount++;
                    }
                }
                // If the fragment has no activity by the time the work finishes, the results are
                // dropped rather than posted.
                if (self.getActivity() != null) {
                    self.getActivity().runOnUiThread(new ExpenseStatsUpdate(self, items3, expiringSoonItems, expiredItems,
                            returnedCount, extraData, normalItems));
                }
                return;
            }
            case 20: {
                ScannerHolder self = (ScannerHolder) target;
                AtomicReference provider = (AtomicReference) payload;
                ((SurfaceConsumer) provider.get()).accept(new SurfaceEvent(self));
                return;
            }
            case 21: {
                TeamFragment self = (TeamFragment) target;
                // Updates the progress text with the personal product count from the join result.
                self.updateProgressText(self.getString(2131888419, ((ParseManager.JoinTeamResult) payload).personalProductCount));
                return;
            }
            case 22: {
                TeamFragment self = (TeamFragment) target;
                // Dismisses the dialog passed as payload, then shows a toast.
                AlertDialog2 infoDialog2 = (AlertDialog2) payload;
                infoDialog2.dismiss();
                ToastUtil.show(self.getContext(), self.getString(2131888348));
                return;
            }
            case 23: {
                BleCallback callback2 = (BleCallback) target;
                Map result2 = (Map) payload;
                // Only acts while the fragment is added and has a context. Candidates are
                // normalised the same way as snapshots: non-map entries are dropped, and the
                // result is null when the entry is missing, not a list, or left empty. A null
                // result leads to the leave confirmation.
                TeamFragment self = (TeamFragment) callback2.fragment;
                if (self.isAdded() && self.getContext() != null) {
                    ArrayList<Map> candidates;
                    Object candidatesValue = result2.get("candidates");
                    if (candidatesValue instanceof List) {
                        List rawCandidates = (List) candidatesValue;
                        if (!rawCandidates.isEmpty()) {
                            candidates = new ArrayList<>();
                            for (Object item2 : rawCandidates) {
                                if (item2 instanceof Map) {
                                    candidates.add((Map) item2);
                                }
                            }
                            if (candidates.isEmpty()) {
                                candidates = null;
                            }
                        } else {
                            candidates = null;
                        }
                    } else {
                        candidates = null;
                    }
                    if (candidates != null && !candidates.isEmpty()) {
                        View view2 = LayoutInflater.from(self.getContext()).inflate(2131493007, null);
                        ((TextView) view2.findViewById(2131296918)).setText(self.getString(2131888559));
                        ViewGroup listLayout = (LinearLayout) view2.findViewById(2131297325);
                        TextView hint2 = new TextView(self.getContext());
                        hint2.setText(self.getString(2131888484));
                        hint2.setTextColor(self.getContext().getColor(2131100867));
                        hint2.setTextSize(15.0f);
                        hint2.setPadding(0, 0, 0, self.dpToPx(12.0f));
                        listLayout.addView(hint2);
                        // boundaries holds each candidate's boundaryMs in row order. holder is a
                        // one-slot array, so listeners built before the dialog exists can reach it
                        // once it is stored below.
                        long[] boundaries = new long[candidates.size()];
                        AlertDialog2[] holder = new AlertDialog2[1];
                        for (int index = 0; index < candidates.size(); index++) {
                            Map candidate = candidates.get(index);
                            boundaries[index] = TeamFragment.toLong(candidate.get("boundaryMs"));
                            Object timeValue = candidate.get("timeText");
                            String timeText = timeValue != null ? String.valueOf(timeValue) : "";
                            // Both counts are read as long and narrowed to int.
                            int olderOrEqualCount = (int) TeamFragment.toLong(candidate.get("olderOrEqualCount"));
                            int newerCount = (int) TeamFragment.toLong(candidate.get("newerCount"));
                            // The first row uses a format with the time and the older count. Later
                            // rows add the newer count and get a different icon.
                            String line = index == 0
                                    ? self.getString(2131888483, timeText, Integer.valueOf(olderOrEqualCount))
                                    : self.getString(2131888485, timeText, Integer.valueOf(olderOrEqualCount),
                                            Integer.valueOf(newerCount));
                            View row = LayoutInflater.from(self.getContext()).inflate(2131493042, listLayout, false);
                            TextView tvIcon = (TextView) row.findViewById(2131297321);
                            TextView tvText = (TextView) row.findViewById(2131297323);
                            tvIcon.setText(index == 0 ? "\uD83D\uDD52" : "\uD83D\uDCE6");
                            tvText.setText(line);
                            row.setOnClickListener(new CandidateClickListener(self, holder, boundaries, index, timeText,
                                    olderOrEqualCount, newerCount));
                            listLayout.addView(row);
                        }
                        AlertBuilder builder = new AlertBuilder(self.getContext(), 2131951970);
                        builder.setView(view2);
                        builder.setNegativeButton(self.getString(2131887124), null);
                        AlertDialog2 dialog = builder.create();
                        // The dialog is stored before show, so a tapped row's listener finds it
                        // through holder.
                        holder[0] = dialog;
                        DialogManager.prepare(dialog);
                        dialog.show();
                        self.styleDialogButtons(dialog);
                    } else {
                        // No usable candidates, so the leave confirmation appears directly.
                        self.showLeaveConfirm();
                    }
                }
                return;
            }
            case 24: {
                BleCallback callback3 = (BleCallback) target;
                String toastText = (String) payload;
                // Closes the invite dialog and shows the payload text with the given options.
                TeamFragment self = (TeamFragment) callback3.fragment;
                self.dismissInviteDialog();
                ToastUtil.showWithOptions(self.getContext(), toastText, true, 1);
                return;
            }
            case 25:
                // Delegates to showSnapshotDialog, which does its own casts of target and payload.
                showSnapshotDialog();
                return;
            case 26: {
                HotspotCallback callback = (HotspotCallback) target;
                String toastText = (String) payload;
                // Like kind 24 but reached through the hotspot callback, and it also closes the
                // progress UI.
                TeamFragment self = (TeamFragment) callback.fragment;
                self.dismissInviteDialog();
                self.dismissProgress();
                ToastUtil.showWithOptions(self.getContext(), toastText, true, 1);
                return;
            }
            case 27: {
                MemberCallback callback4 = (MemberCallback) target;
                String inviteCodeText = (String) payload;
                // Reaches the fragment through the member callback's owner to show the invite code
                // text.
                callback4.owner.fragment.tvInviteCode.setText(inviteCodeText);
                return;
            }
            case 28: {
                HintHolder callback5 = (HintHolder) target;
                String successText = (String) payload;
                // Closes the invite dialog and shows the success text inside a formatted string.
                TeamFragment self = callback5.fragment;
                self.dismissInviteDialog();
                ToastUtil.showWithOptions(self.getContext(), self.getString(2131888305, successText), true, 1);
                return;
            }
            default: {
                // Every kind not listed above lands here and expects a ParseRoundCallback target
                // and a Runnable payload.
                ParseRoundCallback self2 = (ParseRoundCallback) target;
                Runnable uiTask = (Runnable) payload;
                androidx.fragment.app.Fragment self = self2.fragment;
                // Only run while the fragment is still attached
                if (!self.isAdded() || self.getContext() == null) {
                    return;
                }
                // The task runs synchronously on the current thread.
                uiTask.run();
                return;
            }
        }
    }
}
