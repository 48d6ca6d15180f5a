/*
 * Packs many small background and UI-thread jobs into one Runnable: the kind byte picks a branch
 * of run, and the three Object fields carry that branch's receiver and inputs, cast back to the
 * types the branch expects. Branches cover cloud sync of inventory items, team administration
 * screens, toast and animation updates, a polling loop, work scheduling and spreadsheet import.
 * Some branches create further TaskRunnable5 instances, so one job can chain into another. For
 * example, enqueueWork attaches a kind 5 listener to the work future, and importSpreadsheet posts
 * a kind 21 job when reading fails. Each kind must be paired with the types its branch casts, or
 * run throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SerialExecutorImpl;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.ViewBatchesActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.parse.RequestSigner;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class TaskRunnable5 implements Runnable {
    /**
     * Chooses the branch of run; values 0 through 22 have their own case, and any other value
     * falls to the default future-completion branch.
     */
    public final byte kind;
    /**
     * Usually the object the chosen branch acts on, such as a sync manager, fragment or activity;
     * kind 14 stores the user string here instead.
     */
    public final Object target;
    public final Object extra;
    public final Object argument;

    /**
     * Stores obj2 as argument and obj3 as extra. This overload is chosen whenever the middle value
     * is statically typed Object, even if it holds a string, as on importSpreadsheet's error path.
     */
    public TaskRunnable5(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    /**
     * Unlike the other constructor, this one sends the String to extra and the last value to
     * argument, so picking the wrong overload changes which field a branch reads.
     */
    public TaskRunnable5(Object obj, String str, Object obj2, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.extra = str;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        boolean z;
        // Default completion result for kind 5: if reading the future throws, listeners are still
        // notified with true.
        boolean z2 = true;
        // Counts the items deleted in kind 1.
        int i2 = 0;
        switch (this.kind) {
            case 0:
                ((ParseSyncManager) this.target).runTeamSync((ParseSyncManager.SyncProgressCallback) this.argument, (String) this.extra);
                return;
            case 1:
                final ParseSyncManager parseSyncManager = (ParseSyncManager) this.target;
                final String str = (String) this.extra;
                final HintHolder teamCountCallback = (HintHolder) this.argument;
                // The context is captured before the try because the catch block needs it to build
                // the error message.
                Context context = parseSyncManager.appContext;
                try {
                    final FragmentStore productDao = AppDatabase.getInstance(context).productDao();
                    // Reads the product list inside a database transaction, with str given to the
                    // query task. Invalid items are collected in a first pass and deleted in a
                    // second pass.
                    List batchOperation = (List) DbTransactions.perform((AppDatabase_Impl) productDao.source, true, false, new CountTask(str, (byte) 22));
                    List<InventoryItem> vPairCursorLoader = new ArrayList();
                    for (InventoryItem obj2 : (List<InventoryItem>) batchOperation) {
                        // An item is invalid when it has neither barcode nor name, or no expiration date
                        z = (obj2.getBarcode() == null || obj2.getBarcode().trim().isEmpty()) && (obj2.getProductName() == null || obj2.getProductName().trim().isEmpty());
                        // Because of this check, an item with barcode "A1" and a blank expiration
                        // date is still invalid.
                        if (obj2.getExpirationDate() == null || obj2.getExpirationDate().trim().isEmpty()) {
                            z = true;
                        }
                        if (z) {
                            vPairCursorLoader.add(obj2);
                        }
                    }
                    // With nothing to delete, the callback gets count 0 and the no-invalid message
                    // instead of the removed message.
                    if (vPairCursorLoader.isEmpty()) {
                        teamCountCallback.onSuccess(0, context.getString(R.string.sync_android_import_no_invalid));
                        return;
                    }
                    // Items are deleted one at a time. If one delete throws, the earlier deletes
                    // stand and onError reports the failure message instead of a count.
                    for (InventoryItem product : vPairCursorLoader) {
                        productDao.deleteEntity(product);
                        i2++;
                    }
                    teamCountCallback.onSuccess(i2, context.getString(R.string.sync_android_import_removed, new Object[]{Integer.valueOf(i2)}));
                    return;
                } catch (Exception exception) {
                    teamCountCallback.onError(context.getString(R.string.sync_import_android_clear_failed, new Object[]{exception.getMessage()}));
                    return;
                }
            case 2:
                HashMap hashMap;
                Object obj3;
                ParseSyncManager parseSyncManager2 = (ParseSyncManager) this.target;
                String str2 = (String) this.extra;
                ParseRoundCallback parseRoundCallback = (ParseRoundCallback) this.argument;
                long j;
                try {
                    hashMap = new HashMap();
                    hashMap.put("teamId", str2);
                    hashMap.put("deviceId", ParseManager.getInstance().getDeviceId());
                    // Sends the team and device ids to the cloud function. A null map, or a
                    // roundStartedAtMs that is missing or not a Number, leaves j at 0, and the
                    // callback receives that as the round start.
                    Map callCloudFunction = parseSyncManager2.callCloudFunction("getProductBatchRoundStatus", hashMap, str2, null);
                    j = 0;
                    if (callCloudFunction != null && (obj3 = callCloudFunction.get("roundStartedAtMs")) instanceof Number) {
                        j = ((Number) obj3).longValue();
                    }
                    parseRoundCallback.onResult(j);
                    return;
                } catch (Exception e) {
                    Exception e2 = e;
                    Log.w("ParseSyncManager", "查询轮次状态失败: " + e2.getMessage());
                    parseRoundCallback.onError(e2.getMessage());
                    return;
                }
            case 3:
                ParseSyncManager parseSyncManager3 = (ParseSyncManager) this.target;
                List list = (List) this.argument;
                ParseSyncManager.SyncCallback syncCallback = (ParseSyncManager.SyncCallback) this.extra;
                parseSyncManager3.getClass();
                try {
                    // Takes a request slot before uploading; the finally block releases it on
                    // success and in both catch branches.
                    ParseManager.getInstance().tryAcquireRequestSlot();
                    // Uploads the list with the second flag false. The returned success value is
                    // read but does not change the outcome, so onSuccess fires whenever no
                    // exception is thrown.
                    Map uploadPersonalProducts = parseSyncManager3.uploadPersonalProducts(list, false);
                    String.valueOf(uploadPersonalProducts.get((Object) "success"));
                    syncCallback.onSuccess();
                } catch (ParseException parseException) {
                    Log.e("ParseSyncManager", "批量个人同步失败: " + parseException.getMessage(), parseException);
                    parseSyncManager3.queueOfflineOnError(parseException);
                    syncCallback.onError(parseException.getMessage());
                } catch (Exception exception2) {
                    Log.e("ParseSyncManager", "批量个人同步异常: " + exception2.getMessage(), exception2);
                    parseSyncManager3.queueOfflineOnError(exception2);
                    syncCallback.onError(exception2.getMessage());
                } finally {
                    ParseManager.getInstance().releaseRequestSlot();
                }
                return;
            case 4:
                final ParseSyncManager parseSyncManager4 = (ParseSyncManager) this.target;
                final InventoryItem batch2 = (InventoryItem) this.argument;
                ParseSyncManager.SyncCallback syncCallback2 = (ParseSyncManager.SyncCallback) this.extra;
                parseSyncManager4.getClass();
                try {
                    ParseManager.getInstance().tryAcquireRequestSlot();
                    // The single item is wrapped in a list so it goes through the same batch
                    // upload as kind 3.
                    List<InventoryItem> vPairCursorLoader2 = new ArrayList();
                    vPairCursorLoader2.add(batch2);
                    Map uploadPersonalProducts2 = parseSyncManager4.uploadPersonalProducts(vPairCursorLoader2, false);
                    // Only a Boolean TRUE success value leads to version updates. A missing key or
                    // any other value skips them, but the branch still ends in onSuccess.
                    if (Boolean.TRUE.equals(uploadPersonalProducts2.get("success"))) {
                        List<Map> list2 = (List<Map>) uploadPersonalProducts2.get("results");
                        if (list2 != null) {
                            for (Map map : list2) {
                                Object obj4 = map.get("serverVersion");
                                // Each result with a numeric serverVersion overwrites the item's
                                // version and queues a kind 22 OpenFileRunnable on the IO
                                // executor, so the local update happens off this thread. When
                                // there are several results, each one writes to the same item.
                                if (obj4 instanceof Number) {
                                    batch2.setVersion(((Number) obj4).intValue());
                                    TaskExecutors taskExecutors = TaskExecutors.getInstance();
                                    OpenFileRunnable versionUpdate = new OpenFileRunnable(parseSyncManager4, batch2, (byte) 22);
                                    ((ExecutorService) taskExecutors.ioExecutor).execute(versionUpdate);
                                    String.valueOf(map.get("operation"));
                                    String.valueOf(map.get("localId"));
                                    obj4.toString();
                                }
                            }
                        }
                    }
                    String.valueOf(uploadPersonalProducts2.get((Object) "success"));
                    String.valueOf(uploadPersonalProducts2.get((Object) "serverCount"));
                    syncCallback2.onSuccess();
                } catch (ParseException parseException2) {
                    Log.e("ParseSyncManager", "个人同步失败: " + parseException2.getMessage(), parseException2);
                    parseSyncManager4.queueOfflineOnError(parseException2);
                    syncCallback2.onError(parseException2.getMessage());
                } catch (Exception exception3) {
                    Log.e("ParseSyncManager", "个人同步异常: " + exception3.getMessage(), exception3);
                    parseSyncManager4.queueOfflineOnError(exception3);
                    syncCallback2.onError(exception3.getMessage());
                } finally {
                    ParseManager.getInstance().releaseRequestSlot();
                }
                return;
            case 5:
                WorkProcessor workProcessor = (WorkProcessor) this.target;
                ResultFuture futureWrapper = (ResultFuture) this.argument;
                WorkRunner workRunner = (WorkRunner) this.extra;
                workProcessor.getClass();
                // Blocks until the work future completes and unboxes its Boolean into z2.
                try {
                    z2 = (Boolean) futureWrapper.get();
                } catch (InterruptedException|ExecutionException unused) {
                }
                // Under the processor lock, the runner is removed only if it is still the one
                // registered for the id, so a newer runner for that id stays. All listeners are
                // then notified with the id and z2.
                synchronized (workProcessor.lock) {
                    WorkGenerationalId convert = ModelConverter.convert(workRunner.workSpec);
                    String id = convert.workSpecId;
                    if (workProcessor.findRunner(id) == workRunner) {
                        workProcessor.removeRunner(id);
                    }
                    TagLogger.getInstance().getClass();
                    Iterator it = workProcessor.listeners.iterator();
                    while (it.hasNext()) {
                        ((WorkCompletionListener) it.next()).notifyState(convert, z2);
                    }
                }
                return;
            case 6:
                SyncTimeStore syncTimeStore = (SyncTimeStore) this.target;
                String str5 = (String) this.extra;
                String str6 = (String) this.argument;
                // Loops while both flags are set: refresh, then wait about a minute before the
                // next refresh. Exceptions from refresh are ignored so that one failure does not
                // stop polling.
                while (syncTimeStore.running && syncTimeStore.polling) {
                    try {
                        syncTimeStore.refresh(str5);
                    } catch (Exception exception) {
                    }
                    // The next refresh is due 60000 ms from now. The inner loop sleeps in slices
                    // of at most 5000 ms and at least 1 ms, so clearing running or polling is
                    // noticed within about 5 seconds. Example: with 12000 ms left it sleeps 5000,
                    // then 5000, then 2000.
                    long currentTimeMillis = System.currentTimeMillis() + 60000;
                    while (syncTimeStore.running) {
                        if (!syncTimeStore.polling || System.currentTimeMillis() >= currentTimeMillis) {
                            break;
                        }
                        try {
                            Thread.sleep(Math.min(5000, Math.max(1, currentTimeMillis - System.currentTimeMillis())));
                        } catch (InterruptedException unused2) {
                            // Restores the interrupt flag and ends polling, so the outer loop
                            // exits too.
                            Thread.currentThread().interrupt();
                            syncTimeStore.polling = false;
                            break;
                        }
                    }
                }
                // Polling is cleared on every exit, including when running was cleared first.
                syncTimeStore.polling = false;
                return;
            case 7:
                SearchTextWatcher queryInputHandler = (SearchTextWatcher) this.target;
                // The trimmed query text is the single parameter of a new LoadTask created for
                // this call.
                String[] queries = new String[1];
                CharSequence queryText = (CharSequence) this.argument;
                AppDatabase targetDatabase = (AppDatabase) this.extra;
                queries[0] = queryText.toString().trim();
                new LoadTask(queryInputHandler.activity, targetDatabase).execute(queries);
                return;
            case 8:
                // Delegates applying one map entry to the recorder.
                RecordTarget recorder = (RecordTarget) this.argument;
                Map.Entry entry = (Map.Entry) this.extra;
                ((MemberHost) this.target).applyEntry(recorder, entry);
                return;
            case 9:
                SurfacePreviewHost previewHost = (SurfacePreviewHost) this.target;
                PreviewSurfaceRequest request = (PreviewSurfaceRequest) this.argument;
                TaggedTask taggedTask = (TaggedTask) this.extra;
                SurfacePreviewCallback surfacePreviewCallback = previewHost.surfaceCallback;
                // A previous request is cancelled first. Its callback is released only when
                // markUnused reports true.
                if (surfacePreviewCallback.pendingRequest != null) {
                    Objects.toString(surfacePreviewCallback.pendingRequest);
                    if (surfacePreviewCallback.pendingRequest.markUnused() && surfacePreviewCallback.completionTask != null) {
                        surfacePreviewCallback.completionTask.clearStreamObserver();
                    }
                }
                // If the surface was destroyed, the flag is reset and the new request is marked
                // unused and completed with null instead of being stored.
                if (surfacePreviewCallback.wasDestroyed) {
                    surfacePreviewCallback.wasDestroyed = false;
                    request.markUnused();
                    request.completer.set(null);
                    return;
                }
                // The request and its completion task replace the previous pair, and
                // surfaceProvided is reset so the new request starts unserved.
                surfacePreviewCallback.pendingRequest = request;
                surfacePreviewCallback.completionTask = taggedTask;
                Size size = request.resolution;
                surfacePreviewCallback.requestedSize = size;
                surfacePreviewCallback.surfaceProvided = false;
                // When provideSurfaceIfReady returns false, the SurfaceView holder is set to the
                // request's width and height.
                if (!surfacePreviewCallback.provideSurfaceIfReady()) {
                    surfacePreviewCallback.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 10:
                TeamFragment teamFragment = (TeamFragment) this.target;
                AlertDialog2 alertDialog2 = (AlertDialog2) this.argument;
                AlertDialog2 alertDialog22 = (AlertDialog2) this.extra;
                // The team is looked up by teamFragment.teamId, and the result goes to the UI
                // thread only while the fragment still has an activity.
                Team team = teamFragment.teamDao.findTeam(teamFragment.teamId);
                if (team == null) {
                    if (teamFragment.getActivity() != null) {
                        teamFragment.getActivity().runOnUiThread(new ActionRunner((Object) teamFragment, (Object) alertDialog2, (byte) 22));
                        return;
                    }
                    return;
                }
                // A new invite code is generated here and passed, together with both dialogs, to a
                // kind 4 BackgroundTask2 on the UI thread.
                String generateInviteCode = TeamFragment.generateInviteCode();
                if (teamFragment.getActivity() != null) {
                    teamFragment.getActivity().runOnUiThread(new BackgroundTask2(teamFragment, team, generateInviteCode, alertDialog2, alertDialog22, (byte) 4));
                    return;
                }
                return;
            case 11:
                TeamFragment teamFragment2 = (TeamFragment) this.target;
                String str7 = (String) this.extra;
                String str8 = (String) this.argument;
                try {
                    // The admin check runs before any deletion request; a user who is not an admin
                    // only sees a message.
                    if (!ParseManager.getInstance().isTeamAdmin(teamFragment2.teamId, str7)) {
                        teamFragment2.showMessageOnUi(teamFragment2.getString(R.string.sync_dialog_not_admin));
                        return;
                    }
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("teamId", teamFragment2.teamId);
                    hashMap2.put("userId", str7);
                    hashMap2.put("deviceId", ParseManager.getInstance().getDeviceId());
                    hashMap2.put("adminPassword", str8);
                    // Signs the parameter map, which includes the admin password, before the
                    // deleteTeamAccount cloud function is called.
                    RequestSigner.attachSignature(teamFragment2.getContext(), hashMap2);
                    Map map2 = (Map) ParseCloud.callFunction("deleteTeamAccount", hashMap2);
                    // Local team data is cleared only when the response has Boolean TRUE success.
                    // Otherwise the server's message is shown, or generic failure text when the
                    // map or the message is null.
                    if (map2 != null && Boolean.TRUE.equals(map2.get((Object) "success"))) {
                        teamFragment2.clearLocalTeamData(teamFragment2.teamId);
                        teamFragment2.showMessageOnUi(teamFragment2.getString(R.string.sync_delete_team_success));
                        return;
                    }
                    teamFragment2.showMessageOnUi(teamFragment2.getString(R.string.sync_delete_team_failed, (map2 == null || map2.get("message") == null) ? teamFragment2.getString(R.string.common_operation_failed) : String.valueOf(map2.get("message"))));
                    return;
                } catch (Exception e2) {
                    teamFragment2.showMessageOnUi(teamFragment2.getString(R.string.sync_delete_team_failed, e2.getMessage() != null ? e2.getMessage() : teamFragment2.getString(R.string.common_operation_failed)));
                    return;
                }
            case 12:
                TeamFragment teamFragment3 = (TeamFragment) this.target;
                TextView textView = (TextView) this.argument;
                String str9 = (String) this.extra;
                // The count text is set only when the view exists; kind 13 uses the same format
                // with the exception message.
                if (textView != null) {
                    textView.setText(teamFragment3.getString(R.string.sync_refresh_cloud_count, (Object) str9));
                    return;
                }
                return;
            case 13:
                TeamFragment teamFragment4 = (TeamFragment) this.target;
                TextView textView2 = (TextView) this.argument;
                Exception exception4 = (Exception) this.extra;
                if (textView2 != null) {
                    textView2.setText(teamFragment4.getString(R.string.sync_refresh_cloud_count, (Object) exception4.getMessage()));
                    return;
                }
                return;
            case 14:
                String str10 = (String) this.extra;
                String str11 = (String) this.target;
                SharedPreferences sharedPreferences = (SharedPreferences) this.argument;
                try {
                    // Finishes a pending migration of personal products. The two pending keys are
                    // removed only after it succeeds, so after a failure they stay stored and the
                    // exception is only logged.
                    ParseManager.getInstance().migratePersonalProducts(str10, str11);
                    sharedPreferences.edit().remove("personal_cloud_migration_pending_team").remove("personal_cloud_migration_pending_user").apply();
                    return;
                } catch (Exception exception5) {
                    Log.w("TeamFragment", "个人云端记录续传失败，保留待重试状态", exception5);
                    return;
                }
            case 15:
                TeamFragment teamFragment5 = (TeamFragment) this.target;
                Object[] objArr = new Object[1];
                SyncRecord syncRecord = (SyncRecord) this.argument;
                Runnable runnable = (Runnable) this.extra;
                // Order: dismiss the invite dialog, clear pending cleanup for the team, schedule a
                // status refresh, show the success toast with the record name, then run the
                // optional follow-up.
                teamFragment5.dismissInviteDialog();
                teamFragment5.clearPendingCleanup(teamFragment5.teamId);
                teamFragment5.scheduleTeamStatusRefresh();
                objArr[0] = syncRecord.name;
                ToastUtil.show(teamFragment5.getContext(), teamFragment5.getString(R.string.sync_dialog_success, objArr));
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 16:
                TeamExportCallback exportCallback = (TeamExportCallback) this.target;
                AlertDialog2 bottomSheet = (AlertDialog2) this.argument;
                Object[] objArr3 = {(String) this.extra};
                // Dismisses the sheet before showing the success toast, which names the exported
                // item from extra.
                bottomSheet.dismiss();
                ToastUtil.show(exportCallback.fragment.getContext(), exportCallback.fragment.getString(R.string.team_export_success_message, objArr3));
                return;
            case 17:
                MemberCallback jobInfo2Holder = (MemberCallback) this.target;
                Team team2 = (Team) this.argument;
                String str12 = (String) this.extra;
                // The invite code is saved to the team row first. The UI update runs only if the
                // fragment has an activity and is added.
                team2.setInviteCode(str12);
                TeamFragment teamFragment6 = jobInfo2Holder.owner.fragment;
                teamFragment6.teamDao.update(team2);
                if (teamFragment6.getActivity() != null && teamFragment6.isAdded()) {
                    teamFragment6.getActivity().runOnUiThread(new ActionRunner((Object) jobInfo2Holder, str12, (byte) 27));
                    return;
                }
                return;
            case 18:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                View view = (View) this.argument;
                Bitmap bitmap = (Bitmap) this.extra;
                // The reveal animation is skipped when the activity is finishing; its start point
                // comes from the shared revealX and revealY values.
                if (!settingsActivity.isFinishing()) {
                    ThemeTransitionUtil.startRevealAnimation(settingsActivity, view, bitmap, ThemeTransitionUtil.revealX, ThemeTransitionUtil.revealY);
                    return;
                }
                return;
            case 19:
                ToastManager toastManager = (ToastManager) this.target;
                Context context2 = (Context) this.argument;
                String str13 = (String) this.extra;
                toastManager.getClass();
                try {
                    // Cancels the toast stored by the previous call so messages do not stack, then
                    // shows a long toast built with the application context and stores it for the
                    // next call. Any failure is swallowed.
                    Toast toast = (Toast) toastManager.currentToast;
                    if (toast != null) {
                        try {
                            toast.cancel();
                        } catch (Exception exception6) {
                        }
                    }
                    Toast newToast = Toast.makeText(context2.getApplicationContext(), str13, Toast.LENGTH_LONG);
                    toastManager.currentToast = newToast;
                    newToast.show();
                    return;
                } catch (Exception exception7) {
                    return;
                }
            case 20:
                importSpreadsheet();
                return;
            case 21:
                ViewBatchesActivity viewBatchesActivity = (ViewBatchesActivity) this.target;
                ConnectionFinder connectionFinder = (ConnectionFinder) this.argument;
                Exception exc = (Exception) this.extra;
                int i3 = ViewBatchesActivity.DEFAULT_MODE;
                // Notifies connectionFinder first, then shows a styled toast whose detail depends
                // on the exception type: encrypted-file text, file-access text for IOException,
                // otherwise the exception message.
                connectionFinder.notifyRetry();
                ToastUtil.showStyled(viewBatchesActivity, viewBatchesActivity.getString(R.string.import_read_failed, new Object[]{exc instanceof EncryptedDocumentException ? viewBatchesActivity.getString(R.string.import_file_encrypted) : exc instanceof IOException ? viewBatchesActivity.getString(R.string.import_file_access_failed) : exc.getMessage()}), true, 1);
                return;
            case 22:
                enqueueWork();
                return;
            default:
                // Default branch: unless cancelled, it produces the value and stores it in
                // futureResult, and any Throwable from produce is stored as the exception instead.
                // When cancelled, futureResult is not touched.
                AtomicBoolean cancelled = (AtomicBoolean) this.target;
                FutureResult futureResult = (FutureResult) this.argument;
                Producer futureFunction = (Producer) this.extra;
                if (!cancelled.get()) {
                    try {
                        futureResult.set(futureFunction.produce());
                    } catch (Throwable th) {
                        futureResult.setException(th);
                    }
                }
                return;
        }
    }

    /**
     * Starts work for the token's id. It loads the WorkSpec, turns away a missing spec or a
     * generation mismatch, adds the token to an already running runner of the same generation, or
     * else builds a new WorkRunner, launches it and registers it. Turned-away keys go to an
     * OpenFileRunnable on the processor's serial executor.
     */
    private final void enqueueWork() {
        ActivityHost activityHost = (ActivityHost) this.target;
        WorkToken startStopToken = (WorkToken) this.argument;
        WorkProcessor processor = (WorkProcessor) activityHost.delegate;
        processor.getClass();
        WorkGenerationalId workKey = startStopToken.workKey;
        String str = workKey.workSpecId;
        ArrayList arrayList = new ArrayList();
        // The WorkSpec lookup runs inside a database transaction. WorkSpecLookup also fills
        // arrayList, which later becomes the runner's lookupResults.
        WorkSpec workSpec = (WorkSpec) processor.database.runInTransaction((Callable) new TransactionRunnable((Object) new WorkSpecLookup(processor, arrayList, str), (byte) 16));
        // When no spec is found, an error is logged and the key is handed on through the serial
        // executor without starting anything.
        if (workSpec == null) {
            TagLogger.getInstance().error(WorkProcessor.TAG, "Didn't find WorkSpec for id " + workKey);
            ((SerialExecutorImpl) processor.syncer.target).execute(new OpenFileRunnable((Object) processor, (Object) workKey, (byte) 27));
            return;
        }
        // Everything below, including the running check, holds processor.lock; the inner
        // synchronized block re-enters the same monitor.
        synchronized (processor.lock) {
            boolean running;
            synchronized (processor.lock) {
                running = processor.findRunner(str) != null;
            }
            if (running) {
                Set<WorkToken> set = (Set) processor.tokens.get(str);
                // For a running id, generations are compared with one stored token. Example: a
                // runner at generation 2 accepts a token at generation 2 into its set, while a
                // token at generation 3 is handed on without being added.
                if (((WorkToken) set.iterator().next()).workKey.generation == workKey.generation) {
                    set.add(startStopToken);
                    TagLogger tagLogger = TagLogger.getInstance();
                    workKey.toString();
                    tagLogger.getClass();
                } else {
                    ((SerialExecutorImpl) processor.syncer.target).execute(new OpenFileRunnable((Object) processor, (Object) workKey, (byte) 27));
                }
                return;
            }
            // A stored spec whose generation differs from the token's is not started.
            if (workSpec.getGeneration() != workKey.generation) {
                ((SerialExecutorImpl) processor.syncer.target).execute(new OpenFileRunnable((Object) processor, (Object) workKey, (byte) 27));
                return;
            }
            Context context = processor.appContext;
            Configuration floatsSource = processor.source;
            ProductSyncer productSyncer = processor.syncer;
            WorkDatabase workDatabase = processor.database;
            context.getClass();
            processor.getClass();
            // The builder collects the configuration, syncer, processor, database, spec, lookup
            // results and application context that the WorkRunner is built from.
            ServiceClient builder = new ServiceClient(0);
            builder.source = floatsSource;
            builder.syncer = productSyncer;
            builder.processor = processor;
            builder.database = workDatabase;
            builder.workSpec = workSpec;
            builder.lookupResults = arrayList;
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            builder.appContext = applicationContext;
            WorkRunner runner = new WorkRunner(builder);
            // The worker is launched on the runner's dispatcher combined with a new job handle,
            // started with CoroutineStart.DEFAULT, and its future is returned.
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) runner.syncer.state;
            EmptyJobHandle jobHandle = CoroutineUtils.createHandle();
            dispatcher.getClass();
            CoroutineContext taskContext = dispatcher.plus(jobHandle);
            WorkerLaunchBlock launchBlock = new WorkerLaunchBlock(runner, null, (byte) 1);
            CoroutineStart startMode = CoroutineStart.DEFAULT;
            taskContext.getClass();
            ResultFuture future = FutureRunner.runCallable(new TaggedTask(taskContext, startMode, launchBlock, (byte) 7));
            // A kind 5 listener runs on the serial executor when the future completes; it removes
            // the runner and notifies the listeners.
            TaskRunnable5 taskRunnable5 = new TaskRunnable5((Object) processor, (Object) future, (Object) runner, (byte) 5);
            SerialExecutorImpl serialQueue = (SerialExecutorImpl) processor.syncer.target;
            future.addListener(taskRunnable5, serialQueue);
            // The runner and a token set holding only this token are registered under the lock.
            // The kind 5 listener also takes that lock, so it cannot run its cleanup before this
            // block ends.
            processor.runners.put(str, runner);
            HashSet hashSet = new HashSet();
            hashSet.add(startStopToken);
            processor.tokens.put(str, hashSet);
        }
        TagLogger tagLogger = TagLogger.getInstance();
        workKey.toString();
        tagLogger.getClass();
    }

    /**
     * Reads the first sheet of a spreadsheet from the uri and turns each data row into an item.
     * Items are saved in batches of 100 through DownloadTask, and progress and a final status are
     * posted to the main handler. Any failure posts a kind 21 job that reports the error.
     */
    private final void importSpreadsheet() {
        ViewBatchesActivity viewBatchesActivity = (ViewBatchesActivity) this.target;
        Uri uri = (Uri) this.argument;
        ConnectionFinder connectionFinder = (ConnectionFinder) this.extra;
        int i2 = ViewBatchesActivity.DEFAULT_MODE;
        List synchronizedList = Collections.synchronizedList(new ArrayList(100));
        try (InputStream openInputStream = viewBatchesActivity.getContentResolver().openInputStream(uri);
             XSSFWorkbook workbook = new XSSFWorkbook(openInputStream)) {
            XSSFSheet sheetAt = workbook.getSheetAt(0);
            int lastRowNum = sheetAt.getLastRowNum();
            // Posts the last row index as the total before any rows are read. With a header at row
            // 0 and 250 data rows, lastRowNum is 250.
            viewBatchesActivity.mainHandler.post(new ProgressTask((Object) connectionFinder, lastRowNum, (byte) 1));
            Iterator<Row> it = sheetAt.iterator();
            // Skip the header row
            if (it.hasNext()) {
                it.next();
            }
            DataFormatter dataFormatter = new DataFormatter();
            int i3 = 0;
            while (it.hasNext()) {
                Row row = it.next();
                InventoryItem batch = viewBatchesActivity.readBatch(row, dataFormatter);
                synchronized (synchronizedList) {
                    synchronizedList.add(batch);
                    // When the list reaches 100 items, a copy is saved and the list is cleared.
                    // Example: 250 data rows give saves of 100 and 100 inside the loop and the
                    // remaining 50 after it.
                    if (synchronizedList.size() >= 100) {
                        ArrayList arrayList = new ArrayList(synchronizedList);
                        new DownloadTask(viewBatchesActivity, AppDatabase.getInstance(viewBatchesActivity), arrayList).execute(new Void[0]);
                        synchronizedList.clear();
                    }
                    i3++;
                    // Progress uses the row's own index, while i3 counts the rows actually read;
                    // the two differ when the sheet has missing rows.
                    int rowNum = row.getRowNum();
                    viewBatchesActivity.mainHandler.post(new BatchProgressRunnable(viewBatchesActivity, connectionFinder, rowNum, lastRowNum));
                }
            }
            synchronized (synchronizedList) {
                if (!synchronizedList.isEmpty()) {
                    new DownloadTask(viewBatchesActivity, AppDatabase.getInstance(viewBatchesActivity), new ArrayList(synchronizedList)).execute(new Void[0]);
                }
            }
            // The final status reports the number of rows read together with lastRowNum.
            viewBatchesActivity.mainHandler.post(new ImportStatusTask(viewBatchesActivity, connectionFinder, i3, lastRowNum, (byte) 2));
        } catch (Exception e3) {
            // Errors from opening, parsing or reading rows go to the main thread as a kind 21 job,
            // with connectionFinder as argument and the exception as extra.
            Exception e4 = e3;
            viewBatchesActivity.mainHandler.post(new TaskRunnable5((Object) viewBatchesActivity, this.extra, (Object) e4, (byte) 21));
        }
    }

    /**
     * Builds a kind 14 job: str goes to extra and str2 to target. Case 14 passes them to
     * migratePersonalProducts as its first and second arguments and clears the preferences on
     * success.
     */
    public TaskRunnable5(SharedPreferences sharedPreferences, String str, String str2) {
        this.kind = (byte) 14;
        this.extra = str;
        this.target = str2;
        this.argument = sharedPreferences;
    }
}
