/*
 * Runs one of five background jobs, chosen by the kind byte, on whatever thread executes it. Five
 * untyped argument slots carry the inputs, and their meaning depends on kind. Kind 0 runs an
 * operation inside an optional trace section and publishes the outcome. Kind 1 polls a cloud
 * function for batch progress, kind 2 merges a cart item and saves a record before posting to the
 * main thread, and kind 3 sends a stock-watch delete request. Any other kind starts a Parse team
 * query on its own executor.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import android.content.Context;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;

import com.parse.ParseException;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every slot is final and set once by a constructor; run casts the slots to the types its kind
 * expects, so pairing a kind with the wrong arguments fails with ClassCastException only when the
 * task runs.
 */
public final class BackgroundTask2 implements Runnable {
    /**
     * Values 0 to 3 select their own cases; every other value, negative bytes included, runs the
     * team query branch.
     */
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public BackgroundTask2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * The second parameter is stored in arg2 and the third, a String, in arg1, so callers give
     * arguments in a different order from the first constructor while still filling the slots that
     * run reads.
     */
    public BackgroundTask2(Object arg0, Object arg2, String arg1, Object arg3, Object arg4, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes kind 3 and puts the barcode in arg1 and the host activity in arg2, the layout the
     * delete-request branch reads.
     */
    public BackgroundTask2(EventFragment fragment, FragmentActivity host, MultiTypeHolder holder, String barcode, String expirationDate) {
        kind = 3;
        this.arg0 = fragment;
        this.arg2 = host;
        this.arg3 = holder;
        this.arg1 = barcode;
        this.arg4 = expirationDate;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        switch (kind) {
            case 0: {
                MathOpFunction mathOp = (MathOpFunction) arg0;
                String sectionName = (String) arg1;
                Function0 operation = (Function0) arg2;
                MutableLiveData sink = (MutableLiveData) arg3;
                FutureResult future = (FutureResult) arg4;
                // Only a null check: a null mathOp throws NullPointerException before any trace
                // section is opened.
                mathOp.getClass();
                // The flag is read once, so endSection in the finally runs only when tracing was
                // on at entry.
                boolean tracing = TraceHelper.isTracingEnabled();
                try {
                    if (tracing) {
                        TraceHelper.beginSection(sectionName);
                    }
                    try {
                        operation.invoke();
                        // The published value is the constant CODEC_ONE; whatever invoke returns
                        // is discarded.
                        Object result = MathOpFunction.CODEC_ONE;
                        sink.postValue(result);
                        future.set(result);
                    } catch (Throwable throwable) {
                        // Observers receive the failure wrapped in a FailureResult and the future
                        // receives the raw throwable; nothing is rethrown.
                        sink.postValue(new FailureResult(throwable));
                        future.setException(throwable);
                    }
                    return;
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
            }
            case 1: {
                ParseSyncManager syncManager = (ParseSyncManager) arg0;
                ParseSyncManager.SyncProgressCallback callback = (ParseSyncManager.SyncProgressCallback) arg2;
                String requestId = (String) arg1;
                String deviceId = (String) arg3;
                String sessionToken = (String) arg4;
                boolean resultReceived = false;
                // At most 120 rounds, each followed by a 5000 ms sleep, bound the wait to about
                // 120 × 5 s = 600 s before the timeout message.
                int checkCount = 0;

                try {
                    // Even the round that sees a final status still sleeps 5 s before the loop
                    // exits.
                    while (!resultReceived && checkCount < 120) {
                        checkCount++;

                        // Cancellation is checked at the top of each round, so it takes effect
                        // within one sleep. A non-empty stored reason is preferred over the
                        // generic text, and returning here skips the timeout message.
                        if (syncManager.cancelled) {
                            String message = TextUtils.isEmpty(syncManager.cancelReason) ? syncManager.appContext.getString(R.string.sync_cancelled) : syncManager.cancelReason;
                            callback.onError(message);
                            return;
                        }

                        try {
                            try {
                                HashMap params = new HashMap();
                                params.put("requestId", requestId);
                                params.put("deviceId", deviceId);
                                Map response = (Map) syncManager.invokeCloudFunction("getBatchProgress", sessionToken, params);

                                // A missing found entry throws NullPointerException on unboxing.
                                // After the sleep this escapes the inner catches and lands in the
                                // outer handler as a result-processing failure.
                                boolean found = (Boolean) response.get("found");
                                // While the server does not yet know the request, no callback
                                // fires and the next round polls again.
                                if (found) {
                                    int progress = ((Number) response.get("progress")).intValue();
                                    int currentBatch = ((Number) response.get("currentBatch")).intValue();
                                    int totalBatches = ((Number) response.get("totalBatches")).intValue();
                                    String processingStatus = (String) response.get("processingStatus");

                                    String message = response.containsKey("message")
                                            ? (String) response.get("message")
                                            : syncManager.appContext.getString(R.string.sync_processing_server);
                                    // Progress is always reported against a fixed maximum of 100,
                                    // with the server's message when present.
                                    callback.onProgress(progress, 100, message);

                                    boolean isCompleted = "completed".equals(processingStatus);
                                    boolean isFailed = "failed".equals(processingStatus);
                                    // Any other status keeps polling; only these two end the loop,
                                    // each with exactly one terminal callback.
                                    resultReceived = isCompleted || isFailed;

                                    if (isCompleted) {
                                        callback.onSuccess();
                                    } else if (isFailed) {
                                        String errorMessage = response.containsKey("errorMessage")
                                                ? (String) response.get("errorMessage")
                                                : syncManager.appContext.getString(R.string.sync_server_processing_failed);
                                        callback.onError(errorMessage);
                                    }
                                }
                            } catch (ParseException exception) {
                                // polled again on the next round
                            } finally {
                                // every round waits before the next check, whatever its outcome
                                Thread.sleep(5000L);
                            }
                        } catch (InterruptedException ie) {
                            // Restoring the interrupt flag lets the owning thread still see the
                            // interrupt. Breaking then leads to the timeout message, because no
                            // result arrived.
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }

                    // Reached after 120 rounds without a final status or after an interrupt, but
                    // not after cancellation, which returned earlier.
                    if (!resultReceived) {
                        String timeoutMessage = syncManager.appContext.getString(R.string.sync_processing_timeout_message);
                        callback.onError(timeoutMessage);
                    }
                } catch (Exception error) {
                    // Any other exception, such as a cast failure on a malformed response, stops
                    // polling and is reported once with its message formatted into the text.
                    String message = syncManager.appContext.getString(R.string.sync_result_processing_failed, error.getMessage());
                    callback.onError(message);
                }
                return;
            }
            case 2: {
                Context context = (Context) arg0;
                InventoryItem item = (InventoryItem) arg1;
                FormInput form = (FormInput) arg2;
                RequestInfo2 request = (RequestInfo2) arg3;
                SaveCallback saveCallback = (SaveCallback) arg4;

                try {
                    // Database work runs on the thread executing this task, and both outcomes
                    // reach saveCallback on the main thread.
                    AppDatabase database = AppDatabase.getInstance(context);
                    FragmentStore fragmentStore = database.productDao();
                    ProductSink productSink = database.totpAccountDao();

                    // The merge runs before the record is saved, so a failing merge skips the save
                    // and goes straight to the failure branch.
                    CompositeHandler merged = CartUtils.mergeCartItem(context, fragmentStore, item);
                    CartUtils.saveRecord(productSink, form);

                    // The merge result holds the name in its primary slot and the target item in
                    // its secondary slot. These are joined with the request's expiration date and
                    // its auto-filled flag.
                    String name = (String) merged.primary;
                    InventoryItem target = (InventoryItem) merged.secondary;
                    String code = request.expirationDate;
                    boolean flag = request.expirationDateWasAuto;

                    DecodedPayload payload = new DecodedPayload(target, name, code, flag);
                    // ActionRunner kind 2 delivers the success payload; kind 3 in the catch
                    // delivers the failure text.
                    ArchTaskExecutor.getInstance().postToMainThread(new ActionRunner(saveCallback, payload, (byte) 2));
                } catch (Exception error) {
                    String message = CartUtils.getFormattedString(R.string.identify_cart_failed);
                    ArchTaskExecutor.getInstance().postToMainThread(new ActionRunner(saveCallback, message, (byte) 3));
                }
                return;
            }
            case 3: {
                EventFragment fragment = (EventFragment) arg0;
                FragmentActivity host = (FragmentActivity) arg2;
                MultiTypeHolder holder = (MultiTypeHolder) arg3;
                String barcode = (String) arg1;
                String expirationDate = (String) arg4;

                // The holder's target must be a DateBarcodeManageActivity, whose team id scopes
                // the request.
                DateBarcodeManageActivity activity = (DateBarcodeManageActivity) holder.target;
                String teamId = activity.teamId;

                ContactListWriter writer = new ContactListWriter((byte) 10, fragment, host, false);

                Handler handler = ApiClient.handler;
                HashMap params = new HashMap();
                params.put("action", "delete");
                // Both values are trimmed before sending, and a null one throws
                // NullPointerException here, before any request is made.
                params.put("barcode", barcode.trim());
                params.put("expirationDate", expirationDate.trim());

                // The response is handled by the writer bound to the fragment and host activity.
                ApiClient.call(host, "setDateBarcodeStockWatch", teamId, params, true, writer);
                return;
            }
            default: {
                TeamFragment teamFragment = (TeamFragment) arg0;
                Team team = (Team) arg2;
                String query = (String) arg1;
                AlertDialog2 onSuccessDialog = (AlertDialog2) arg3;
                AlertDialog2 onErrorDialog = (AlertDialog2) arg4;

                ParseManager parseManager = ParseManager.getInstance();
                String teamId = team.getId();
                ParseResultCallback callback = new ParseResultCallback(teamFragment, team, query, onSuccessDialog, onErrorDialog);

                // If Parse is not initialized, the error is reported at once on the current thread
                // and no query starts.
                if (!parseManager.initialized) {
                    callback.onError(parseManager.context.getString(R.string.parse_init_failed));
                } else {
                    // Each task gets a new single-thread executor. Shutting down right after
                    // execute still lets the queued query run and then lets the thread end;
                    // nothing waits for the result.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new TaskRunner2(parseManager, teamId, query, callback, (byte) 10));
                    executor.shutdown();
                }
                return;
            }
        }
    }
}
