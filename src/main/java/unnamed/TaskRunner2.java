/*
 * Runs one of many unrelated jobs, chosen by a byte code fixed when the object is built. The jobs
 * include Parse Cloud calls, Room writes, a CSV import, an update download that can resume and is
 * checked against a checksum, forwarding of camera capture callbacks, WorkManager rescheduling and
 * handling of dialog and login results. Each instance holds an owner and three untyped parameters.
 * run() switches on taskType, and each branch casts those fields to the types it expects. Results
 * go back through callbacks, a FutureResult, posts to the UI thread or a Handler, or an event bus.
 * Any code without its own case falls to the web-login result handling in the default branch.
 */
package unnamed;

import androidx.room.RoomDatabase;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.ViewBatchesActivity;
import cn.ixmetec.hxhapp.WebLoginScannerActivity;
import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;
import cn.ixmetec.hxhapp.parse.OfflineOperationQueue;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;
import cn.ixmetec.hxhcheck.AppDatabase_Impl;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner2 implements Runnable {
   /**
    * Generic argument slots whose meaning depends on taskType; for code 10 param1 is a team id,
    * for code 21 it is a content Uri.
    */
   public final Object param1;
   public final Object param2;
   public final Object param3;
   /**
    * Object whose fields and methods the branch works on; it is not always a component, since code
    * 3 stores a barcode String here, code 4 an AtomicBoolean and code 15 a list of schedulers.
    */
   public final Object owner;
   /**
    * Selects the branch in run(); values 0 to 21 have their own case and every other value runs
    * the default branch.
    */
   public final byte taskType;

   /**
    * Fixes code 6, so run() goes to resetOptions; param2 is set to an empty map.
    */
   public TaskRunner2(OptionsResetter owner, OptionsBundle options, FutureResult result) {
      this.taskType = 6;
      Map map = Collections.EMPTY_MAP;
      this.owner = owner;
      this.param1 = options;
      this.param2 = map;
      this.param3 = result;
   }

   /**
    * The caller must pass owner and the three values in the exact order and types that the branch
    * for taskType casts them to; a mismatch only shows at run() as a ClassCastException.
    */
   public TaskRunner2(Object owner, Object first, Object second, Object third, byte taskType) {
      this.taskType = taskType;
      this.owner = owner;
      this.param1 = first;
      this.param2 = second;
      this.param3 = third;
   }

   /**
    * Fixes code 5, whose branch in run() applies the options without the reset flag and leaves the
    * controller's state objects untouched.
    */
   public TaskRunner2(OptionsUpdater owner, OptionsBundle options, FutureResult result) {
      this.taskType = 5;
      Map map = Collections.EMPTY_MAP;
      this.owner = owner;
      this.param1 = options;
      this.param2 = map;
      this.param3 = result;
   }

   /**
    * Applies the options with the reset flag set, then replaces both requestedState and
    * activeState with new objects from StateFactory. A RuntimeException from any of these steps is
    * passed to the future through setException, not thrown, so whoever waits on the future always
    * gets an outcome. The states are replaced only if applyOptions returned normally.
    */
   private void resetOptions() {
      OptionsResetter resetter = (OptionsResetter) this.owner;
      OptionsBundle options = (OptionsBundle) this.param1;
      Map map = Collections.EMPTY_MAP;
      FutureResult result = (FutureResult) this.param3;
      try {
         OptionsController controller = resetter.controller;
         controller.applyOptions(options, true);
         controller.requestedState = StateFactory.create();
         controller.activeState = StateFactory.create();
         // Completing only after both states are replaced means a waiter never sees the reset as
         // done while the old states are still in place.
         result.set(null);
      } catch (RuntimeException e) {
         result.setException(e);
      }
   }

   /**
    * Wraps the operation type and key in an Operation with 0 as its third argument, turns it into
    * an entity carrying the payload and inserts it through the singleton database found from the
    * queue's app context. Any exception is only logged, so the caller gets no signal that the
    * operation was not queued.
    */
   private void enqueueOperation() {
      OfflineOperationQueue queue = (OfflineOperationQueue) this.owner;
      OfflineOperationQueue.OperationType type = (OfflineOperationQueue.OperationType) this.param1;
      String operationKey = (String) this.param2;
      String payload = (String) this.param3;
      OfflineOperationQueue instance = OfflineOperationQueue.instance;
      try {
         OfflineOperationEntity entity = new OfflineOperationQueue.Operation(type, operationKey, 0).toEntity(payload);
         AppDatabase.getInstance(queue.appContext).offlineOperationDao().insert(entity);
         Objects.toString(type);
      } catch (Exception e) {
         Log.e("OfflineOperationQueue", "\u5165\u961f\u5931\u8d25", e);
      }
   }

   /**
    * Calls the cloud function synchronously, so this must run off the main thread. Success needs a
    * non-null result whose success entry is true. If that entry is missing, unboxing it throws,
    * and the catch branch reports the error.
    */
   private void updateInviteCode() {
      ParseManager manager = (ParseManager) this.owner;
      String teamId = (String) this.param1;
      String newInviteCode = (String) this.param2;
      ParseManager.ParseCallback callback = (ParseManager.ParseCallback) this.param3;

      try {
         HashMap<String, Object> params = new HashMap<>();
         params.put("teamId", teamId);
         params.put("newInviteCode", newInviteCode);
         params.put("deviceId", manager.getDeviceId());
         HashMap result = (HashMap) ParseCloud.callFunction("updateTeamInviteCode", params);
         if (result != null && (Boolean) result.get("success")) {
            callback.onSuccess(result);
            return;
         }

         // Prefers the server's message entry; a null result or one without a message falls back
         // to a string resource.
         callback.onError(result != null && result.containsKey("message")
                 ? (String) result.get("message")
                 : manager.context.getString(2131887783));
      } catch (Exception e) {
         // Every failure, including ParseException, ends here with the exception message formatted
         // into a resource string; the callback gets exactly one call on every path.
         callback.onError(manager.context.getString(2131887784, e.getMessage()));
      }
   }

   /**
    * Deletes a batch through the manager's cloud-call helper, passing the team id both as a
    * parameter and as a separate argument. A null or false success entry counts as failure. Parse
    * failures and other exceptions are mapped to two different resource strings.
    */
   private void hardDeleteBatch() {
      ParseSyncManager manager = (ParseSyncManager) this.owner;
      String objectId = (String) this.param1;
      String teamId = (String) this.param2;
      SyncResultCallback callback = (SyncResultCallback) this.param3;
      Context context = manager.appContext;

      try {
         HashMap<String, Object> params = new HashMap<>();
         params.put("objectId", objectId);
         params.put("teamId", teamId);
         Map result = manager.callCloudFunction("hardDeleteProductBatch", params, teamId, null);
         Boolean success = (Boolean) result.get("success");
         if (success != null && success) {
            callback.onSuccess();
            return;
         }

         String message = (String) result.get("message");
         // A null message from the server falls back to a generic resource string.
         callback.onError(message == null ? context.getString(2131888160) : message);
      } catch (ParseException e) {
         callback.onError(context.getString(2131888154, e.getMessage()));
      } catch (Exception e) {
         callback.onError(context.getString(2131888159, e.getMessage()));
      }
   }

   /**
    * Polls a server-side batch job until it reports completed or failed. Each round sleeps 5
    * seconds, so 120 rounds without a final status take about ten minutes before the not-finished
    * error is sent. Rounds where found is false, or where the status is neither of the two final
    * values, simply go on to the next round.
    */
   private void pollBatchProgress() {
      ParseSyncManager manager = (ParseSyncManager) this.owner;
      String requestId = (String) this.param1;
      String deviceId = (String) this.param2;
      ParseSyncManager.SyncCallback callback = (ParseSyncManager.SyncCallback) this.param3;
      Context context = manager.appContext;

      try {
         boolean finished = false;
         int attempts = 0;
         // Poll every 5 seconds, at most 120 times, until the batch completes or fails
         while (!finished && attempts < 120) {
            attempts++;
            boolean stop = false;
            try {
               HashMap<String, Object> params = new HashMap<>();
               params.put("requestId", requestId);
               params.put("deviceId", deviceId);
               Map progress = (Map) manager.invokeCloudFunction("getBatchProgress", "", params);
               if ((Boolean) progress.get("found")) {
                  String status = (String) progress.get("processingStatus");
                  String message = progress.containsKey("message")
                          ? (String) progress.get("message")
                          : context.getString(2131888233);
                  // finished is set before the callbacks so that, once the loop ends, the
                  // not-finished error below is not sent as well.
                  finished = "completed".equals(status) || "failed".equals(status);
                  if ("completed".equals(status)) {
                     // After either callback the loop still sleeps 5 seconds before the stop check
                     // breaks it, so the thread lingers briefly after reporting.
                     callback.onSuccess();
                     stop = true;
                  } else if ("failed".equals(status)) {
                     callback.onError(progress.containsKey("errorMessage")
                             ? (String) progress.get("errorMessage")
                             : context.getString(2131888198));
                     stop = true;
                  }
               }
            } catch (ParseException e) {
               // retry on the next round
            } catch (Throwable t) {
               // A non-Parse failure still waits 5 seconds before being rethrown. The outer catch
               // turns an Exception into the generic error callback, while an Error leaves run()
               // uncaught.
               try {
                  Thread.sleep(5000L);
               } catch (InterruptedException interrupted) {
                  // Restores the interrupt flag for the thread's owner. The break leaves finished
                  // false, so the not-finished error callback follows.
                  Thread.currentThread().interrupt();
                  break;
               }
               throw t;
            }

            try {
               Thread.sleep(5000L);
            } catch (InterruptedException e) {
               Thread.currentThread().interrupt();
               break;
            }

            if (stop) {
               break;
            }
         }

         // Reached after 120 rounds without a final status, or after an interrupt; in both cases
         // the callback gets the not-finished error exactly once.
         if (!finished) {
            callback.onError(context.getString(2131888201));
         }
      } catch (Exception e) {
         callback.onError(context.getString(2131888198));
      }
   }

   /**
    * Inserts the receipt first because its returned Long row id is needed as orderId for every
    * line and tag item. The items are then stamped and written as two separate lists. The three
    * writes run as three separate transactions, not one combined transaction.
    */
   private void saveExpense() {
      ExpenseEntryFragment fragment = (ExpenseEntryFragment) this.owner;
      ContactEntity receipt = (ContactEntity) this.param1;
      ArrayList lines = (ArrayList) this.param2;
      ArrayList tags = (ArrayList) this.param3;
      DecimalFormat moneyFormat = ExpenseEntryFragment.MONEY_FORMAT;
      CompositeHandler receiptDao = fragment.receiptDao;
      // The callback code 14 selects the receipt insert; its result is unboxed to long, so a null
      // return would throw here.
      long receiptId = (Long) DbTransactions.perform((RoomDatabase) receiptDao.database, false, true,
              new SqlCallbackFunction(receiptDao, receipt, (byte) 14));

      Iterator lineIterator = lines.iterator();
      // Each element is cast to RetailOrderItem, so the lines list must hold only that type; an
      // empty list just writes nothing.
      while (lineIterator.hasNext()) {
         ((RetailOrderItem) lineIterator.next()).orderId = receiptId;
      }

      Iterator tagIterator = tags.iterator();
      while (tagIterator.hasNext()) {
         ((RetailOrderPayment) tagIterator.next()).orderId = receiptId;
      }

      // The line and tag lists are written only after every element carries the new receipt id.
      TokenStore settingsDao = fragment.settingsDao;
      DbTransactions.perform((AppDatabase_Impl) settingsDao.database, false, true,
              new SqlCallbackFunction(settingsDao, lines, (byte) 15));
      ContactListWriter categoryDao = fragment.categoryDao;
      DbTransactions.perform((AppDatabase_Impl) categoryDao.database, false, true,
              new SqlCallbackFunction(categoryDao, tags, (byte) 16));
   }

   /**
    * Runs a QuerySpec transaction first, then inserts the parsed items in chunks of 500, each
    * chunk in its own transaction. After every chunk it reports progress on a 70 to 100 scale. An
    * empty list skips the loop, so no progress is reported.
    */
   private void importParsedItems() {
      DialogActionHandler repository = (DialogActionHandler) this.owner;
      ArrayList parsedItems = (ArrayList) this.param1;
      ProgressListener progressListener = (ProgressListener) this.param2;
      Context context = (Context) this.param3;
      int batchSize = 500;

      DbTransactions.perform((RoomDatabase) repository.database, false, true, new QuerySpec((byte) 4));

      int totalItems = parsedItems.size();
      for (int start = 0; start < totalItems; start += batchSize) {
         int end = Math.min(start + batchSize, totalItems);
         // subList returns a view, so parsedItems must not be changed structurally while the
         // chunks are being written.
         List batch = parsedItems.subList(start, end);

         DbTransactions.perform((RoomDatabase) repository.database, false, true,
                 new SqlCallbackFunction(repository, batch, (byte) 12));

         if (progressListener != null) {
            // Integer truncation after scaling; with 1200 items the chunks end at 500, 1000 and
            // 1200, which gives 70+12=82, 70+25=95 and 100.
            int progress = (int) ((float) end / totalItems * 30.0F) + 70;
            String msg = context.getString(2131886538, Integer.valueOf(end), Integer.valueOf(totalItems));
            progressListener.updateProgress(progress, msg);
         }
      }
   }

   /**
    * Cancels the work spec on every scheduler in the list, then asks WorkManager's Schedulers to
    * schedule eligible work again with the same configuration and database. The cancel must come
    * first so the new schedule does not overlap the old one.
    */
   private void rescheduleWork() {
      List schedulers = (List) this.owner;
      WorkGenerationalId workId = (WorkGenerationalId) this.param1;
      Configuration configuration = (Configuration) this.param2;
      WorkDatabase workDatabase = (WorkDatabase) this.param3;
      for (Scheduler scheduler : (List<Scheduler>) schedulers) {
         scheduler.cancel(workId.getWorkSpecId());
      }
      Schedulers.schedule(configuration, workDatabase, schedulers);
   }

   /**
    * Removes the row under memberId and, if it is a different id, the row under previousId, then
    * inserts the new member. A null previousId, or one equal to memberId, skips the second lookup.
    * The DAO calls are synchronous and must run off the main thread.
    */
   private void replaceMember() {
      TeamFragment fragment = (TeamFragment) this.owner;
      String memberId = (String) this.param1;
      String previousId = (String) this.param2;
      TeamMember member = (TeamMember) this.param3;
      TeamMember existing = fragment.memberDao.findById(memberId);
      if (existing != null) {
         fragment.memberDao.delete(existing);
      }

      if (previousId != null && !previousId.equals(memberId)) {
         TeamMember previous = fragment.memberDao.findById(previousId);
         if (previous != null) {
            fragment.memberDao.delete(previous);
         }
      }

      fragment.memberDao.insert(member);
   }

   /**
    * Deletes every batch id that is non-null and positive, then upserts the remaining batches.
    * Each one gets the team id, is updated if it already has a positive id, and is inserted
    * otherwise. Null map values are skipped, and the LinkedHashMap gives the writes their
    * insertion order.
    */
   private void syncTeamBatches() {
      TeamFragment fragment = (TeamFragment) this.owner;
      HashSet deletedIds = (HashSet) this.param1;
      LinkedHashMap batches = (LinkedHashMap) this.param2;
      String teamId = (String) this.param3;

      for (Long id : (HashSet<Long>) deletedIds) {
         if (id != null && id > 0L) {
            fragment.productStore.deleteById(id);
         }
      }

      for (InventoryItem item : (Collection<InventoryItem>) batches.values()) {
         if (item == null) {
            continue;
         }
         item.setTeamId(teamId);
         long id = item.getId();
         FragmentStore batchDao = fragment.productStore;
         if (id > 0L) {
            batchDao.updateEntity(item);
         } else {
            batchDao.insertEntity(item);
         }
      }
   }

   /**
    * Inflates and shows a dialog, so it must run on the main thread. Each optional view is
    * null-checked before use. State that is shared between the periodic updater, the save task and
    * the button listeners lives in one-element arrays, so later writes are visible to all of them.
    * The buttons are looked up only after show() so the listeners can be attached. The first save
    * starts right away, on the calling thread.
    */
   private void showTeamSaveDialog() {
      TeamFragment fragment = (TeamFragment) this.owner;
      Context context = (Context) this.param1;
      Team target = (Team) this.param2;
      TeamMember member = (TeamMember) this.param3;
      View view = LayoutInflater.from(context).inflate(2131492995, null);
      TextView titleView = (TextView) view.findViewById(2131297111);
      TextView statusView = (TextView) view.findViewById(2131297107);
      ImageView imageView = (ImageView) view.findViewById(2131297109);
      TextView progressView = (TextView) view.findViewById(2131297108);
      if (titleView != null) {
         titleView.setText(target != null ? target.getName() : fragment.getString(2131888326));
      }

      if (statusView != null) {
         statusView.setText(fragment.getString(2131888402));
      }

      if (progressView != null) {
         progressView.setText(fragment.getString(2131888413));
      }

      AlertBuilder builder = new AlertBuilder(context, 2131951970);
      String title = fragment.getString(2131888404);
      ((AlertParams) builder.params).title = title;
      builder.setView(view);
      builder.setPositiveButton(fragment.getString(2131888399), null);
      builder.setNegativeButton(fragment.getString(2131888370), null);
      builder.setNeutralButton(fragment.getString(2131887989), new DismissListener((byte) 5));
      AlertDialog2 dialog = builder.create();
      dialog.show();
      fragment.trackDialog(dialog);
      Handler handler = new Handler(Looper.getMainLooper());
      ExecutorService executor = Executors.newSingleThreadExecutor();
      // lastUpdate and savedResult are written by the save task and read by the updater and the
      // positive-button listener.
      long[] lastUpdate = {0L};
      String[] savedResult = {""};
      // The empty holder lets DeferredUpdater be built with a reference to the save task before
      // the task exists; the slot is filled on the next step.
      Runnable[] saveTask = new Runnable[1];
      Runnable[] deferredUpdate = {new DeferredUpdater(fragment, dialog, progressView, lastUpdate, saveTask, handler)};
      saveTask[0] = new TeamSaveTask(fragment, executor, handler, progressView, savedResult, lastUpdate, dialog,
              statusView, member, imageView, deferredUpdate);
      dialog.setOnDismissListener(new ExecutorShutdownListener(handler, executor, (byte) 0));
      // -1 and -3 are the positive and neutral button ids of Android's DialogInterface.
      View positiveButton = dialog.getButton(-1);
      if (positiveButton != null) {
         positiveButton.setOnClickListener(new DispatchingClickListener(fragment, savedResult, context, (byte) 7));
      }

      View neutralButton = dialog.getButton(-3);
      if (neutralButton != null) {
         neutralButton.setOnClickListener(new DispatchingClickListener(fragment, progressView, saveTask, (byte) 8));
      }

      // The first save runs synchronously here; later runs go through the holders shared with the
      // updater and the neutral button.
      saveTask[0].run();
   }

   /**
    * Fetches the team security info synchronously, passes it to processInviteResult with three
    * empty strings, then posts the result to the UI thread. An exception from the fetch or from
    * processInviteResult posts an error task instead. If the fragment's activity is gone, neither
    * outcome is shown.
    */
   private void loadSecurityInfo() {
      TeamFragment fragment = (TeamFragment) this.owner;
      String userId = (String) this.param1;
      ServiceClient client = (ServiceClient) this.param2;
      Button button = (Button) this.param3;

      try {
         Map info = ParseManager.getInstance().fetchAdminTeamSecurityInfo(userId, fragment.teamId);
         fragment.processInviteResult(userId, "", "", "", info);
         if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new SecurityInfoTask(fragment, client, info, button, (byte) 0));
         }
      } catch (Exception e) {
         if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ErrorDisplayTask(fragment, client, e, button, (byte) 0));
         }
      }
   }

   /**
    * Detaches the capture task's stream observer before releasing the surface. It clears
    * activeRequest and activeOwner only if they are still the same instances, compared by
    * reference, that this task was given. A newer request or owner set in the meantime is
    * therefore kept.
    */
   private void releaseSurface() {
      PreviewSession session = (PreviewSession) this.owner;
      Surface surface = (Surface) this.param1;
      SurfaceRequestHandle request = (SurfaceRequestHandle) this.param2;
      SurfaceOwner surfaceOwner = (SurfaceOwner) this.param3;
      TaggedTask captureTask = session.captureTask;
      if (captureTask != null) {
         captureTask.clearStreamObserver();
         session.captureTask = null;
      }

      surface.release();
      if (session.activeRequest == request) {
         session.activeRequest = null;
      }

      if (session.activeOwner == surfaceOwner) {
         session.activeOwner = null;
      }
   }

   /**
    * Reads a CSV from a content Uri on a background thread, one product batch per row, and merges
    * rows into existing batches. It looks for an exact match on barcode, both dates and area
    * first, then for matches ignoring area, and only inserts when neither is found. The UI is
    * notified through the handler on both success and read failure.
    */
   private void importCsv() {
      ViewBatchesActivity activity = (ViewBatchesActivity) this.owner;
      Uri uri = (Uri) this.param1;
      Handler handler = (Handler) this.param2;
      AlertDialog dialog = (AlertDialog) this.param3;
      int mode = ViewBatchesActivity.DEFAULT_MODE;
      InputStream inputStream = null;
      boolean readersClosed = false;
      try {
         inputStream = activity.getContentResolver().openInputStream(uri);
         InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
         CSVReader csvReader = new CSVReader(inputStreamReader);
         // Skip the header row
         csvReader.readNext();
         String[] row;
         while ((row = csvReader.readNext()) != null) {
            // Rows with fewer than eight columns are skipped; column 8 (save time) and column 9
            // (checked flag) are optional.
            if (row.length < 8) {
               continue;
            }
            String barcode = row[0];
            String productName = row[1];
            // Slashes in both dates become dashes, so the lookups below compare the normalized
            // form.
            String manufactureDate = row[2].replace("/", "-");
            ShelfLife shelfLife = ViewBatchesActivity.parseDuration(row[3]);
            String shelfLifeValue = shelfLife.value;
            String shelfLifeUnit = shelfLife.unit;
            String expirationDate = row[4].replace("/", "-");
            String category = row[5];
            String quantity = row[6];
            String area = row[7];
            String saveTime;
            if (row.length > 8 && !row[8].isEmpty()) {
               saveTime = row[8];
            } else {
               saveTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            // Checked only when column 9 equals one fixed string; anything else, or a missing
            // column, means unchecked.
            boolean checked = row.length > 9 && "\u662f".equals(row[9]);

            // The expiration date is not required, but an empty barcode, name, manufacture date or
            // shelf-life value drops the row.
            if (barcode.isEmpty() || productName.isEmpty() || manufactureDate.isEmpty() || shelfLifeValue.isEmpty()) {
               continue;
            }

            InventoryItem batch = new InventoryItem(barcode, productName, manufactureDate, shelfLifeValue,
                    shelfLifeUnit, expirationDate, category, quantity, area);
            batch.setSaveTime(saveTime);
            batch.setChecked(checked);
            FragmentStore batchDao = activity.batchDao;

            InventoryItem existingBatch = (InventoryItem) DbTransactions.perform(
                    (cn.ixmetec.hxhapp.AppDatabase_Impl) batchDao.source, true, false,
                    new ProductBatchQuery2(barcode, manufactureDate, expirationDate, area, (byte) 0));
            // Exact match: the stored quantity and the row quantity are combined through
            // sumQuantity, and the other fields are overwritten by the row's values.
            if (existingBatch != null) {
               existingBatch.setProductName(productName);
               existingBatch.setShelfLifeFromString(shelfLifeValue);
               existingBatch.setShelfLifeUnit(shelfLifeUnit);
               existingBatch.setQuantityFromString(activity.sumQuantity(String.valueOf(existingBatch.getQuantity()), quantity));
               existingBatch.setSaveTime(saveTime);
               existingBatch.setChecked(checked);
               activity.batchDao.updateEntity(existingBatch);
               continue;
            }

            List existingBatches = (List) DbTransactions.perform(
                    (cn.ixmetec.hxhapp.AppDatabase_Impl) activity.batchDao.source, true, false,
                    new ProductBatchQuery(barcode, manufactureDate, expirationDate, (byte) 0));
            if (!existingBatches.isEmpty()) {
               // Merge duplicates into the first batch, combining their areas
               InventoryItem mergedBatch = (InventoryItem) existingBatches.get(0);
               HashSet<String> existingAreas = new HashSet<>();
               int storedQuantity = 0;
               for (InventoryItem item : (List<InventoryItem>) existingBatches) {
                  storedQuantity += item.getQuantity();
                  if (!item.getArea().isEmpty()) {
                     existingAreas.add(item.getArea());
                  }
               }
               if (!area.isEmpty()) {
                  existingAreas.add(area);
               }
               // The HashSet drops duplicate areas but gives no stable order; existing batches in
               // areas A and B plus a row for C produce all three joined by commas in hash order.
               String mergedArea = String.join(",", existingAreas);
               mergedBatch.setProductName(productName);
               mergedBatch.setShelfLifeFromString(shelfLifeValue);
               mergedBatch.setShelfLifeUnit(shelfLifeUnit);
               // Sums the quantities of all matches first; stored 3 and 4 with a row quantity of 2
               // passes "7" and "2" to sumQuantity, and the result goes on the first batch.
               mergedBatch.setQuantityFromString(activity.sumQuantity(String.valueOf(storedQuantity), quantity));
               mergedBatch.setSaveTime(saveTime);
               mergedBatch.setChecked(checked);
               mergedBatch.setArea(mergedArea);
               activity.batchDao.updateEntity(mergedBatch);
               // Every match after the first is deleted, because its quantity and area now live in
               // the merged batch.
               for (int i = 1; i < existingBatches.size(); i++) {
                  activity.batchDao.deleteEntity((InventoryItem) existingBatches.get(i));
               }
               continue;
            }

            activity.batchDao.insertEntity(batch);
         }
         // The readers are closed on success; the stream itself is closed again below, guarded by
         // readersClosed.
         csvReader.close();
         inputStreamReader.close();
         readersClosed = true;
      } catch (IOException | CsvValidationException e) {
         Log.e("ViewBatchesActivity", "CSV import failed", e);
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException ignored) {
            }
         }
         handler.post(() -> {
            dialog.dismiss();
            ToastUtil.show(activity, activity.getString(cn.ixmetec.hxhapp.R.string.import_read_failed, e.getMessage()));
         });
         return;
      } catch (Throwable t) {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException ignored) {
            }
         }
         throw t;
      }

      if (readersClosed && inputStream != null) {
         try {
            inputStream.close();
         } catch (IOException ignored) {
         }
      }

      handler.post(new ImportCompletionTask(activity, dialog, (byte) 19));
   }

   /**
    * Downloads the update into a partial file and resumes it when the meta file and the server
    * allow. It checks the length and the required checksum, then moves the file into place and
    * records it as the cached package. Cancellation and errors both call restorePartialDownload
    * before notifying the UI. The finally block always releases the wake lock and clears
    * downloading and stopped so another download can start.
    */
   private void downloadUpdate() {
      AppUpdateManager manager = (AppUpdateManager) this.owner;
      File partialFile = (File) this.param1;
      File metaFile = (File) this.param2;
      File targetFile = (File) this.param3;
      HttpURLConnection connection = null;
      InputStream input = null;
      FileOutputStream output = null;

      try {
         // A partial file is trusted only with valid resume metadata; without it, both files are
         // discarded and the download starts from zero.
         if (partialFile.exists() && !manager.isResumeMetaValid(metaFile)) {
            AppUpdateManager.deleteQuietly(partialFile);
            AppUpdateManager.deleteQuietly(metaFile);
         }

         if (!partialFile.exists()) {
            AppUpdateManager.deleteQuietly(metaFile);
         }

         long downloaded = partialFile.exists() ? partialFile.length() : 0L;
         long knownSize = manager.expectedFileSize;
         // A partial file longer than the known size cannot be a prefix of the package, so it is
         // discarded.
         if (knownSize > 0L && downloaded > knownSize) {
            AppUpdateManager.deleteQuietly(partialFile);
            AppUpdateManager.deleteQuietly(metaFile);
            downloaded = 0L;
         }

         manager.savePartialMeta(metaFile);
         long expectedSize = manager.expectedFileSize;
         // If the partial file already has the expected size, no request is made. The file is
         // moved and checked, and only an invalid package falls through to a fresh download.
         if (expectedSize > 0L && downloaded == expectedSize && partialFile.exists()) {
            // The partial file is already complete; reuse it if it is a valid package
            File cached = AppUpdateManager.moveFile(partialFile, targetFile, metaFile);
            if (cached != null && manager.isCachedApkValid(cached)) {
               manager.cachedFile = cached;
               manager.hasCachedApk = true;
               manager.resumable = false;
               manager.resumeOffset = 0L;
               manager.activity.runOnUiThread(new FileActionTask(manager, cached, (byte) 2));
               return;
            }

            AppUpdateManager.deleteQuietly(partialFile);
            AppUpdateManager.deleteQuietly(metaFile);
            manager.savePartialMeta(metaFile);
            downloaded = 0L;
         }

         connection = manager.openConnection2(manager.primaryUrl, downloaded, "GET");
         int responseCode = connection.getResponseCode();
         // 416 is HTTP's range-not-satisfiable status; the server refused the offset, so the
         // request is repeated from byte zero with fresh metadata.
         if (downloaded > 0L && responseCode == 416) {
            Log.w("AppUpdateManager",
                    "\u670d\u52a1\u7aef\u62d2\u7edd\u65ad\u70b9\u7eed\u4f20\uff0c\u56de\u9000\u4e3a\u5168\u91cf\u4e0b\u8f7d");
            AppUpdateManager.deleteQuietly(partialFile);
            AppUpdateManager.deleteQuietly(metaFile);
            connection.disconnect();
            connection = manager.openConnection2(manager.primaryUrl, 0L, "GET");
            responseCode = connection.getResponseCode();
            manager.savePartialMeta(metaFile);
            downloaded = 0L;
         }

         // Resuming requires both a non-zero offset and a 206 partial response; any status other
         // than 200 or 206 is an error.
         boolean resume = downloaded > 0L && responseCode == 206;
         if (responseCode != 200 && responseCode != 206) {
            throw new Exception("HTTP\u9519\u8bef: " + responseCode);
         }

         // A 200 answer to a ranged request carries the whole body, so the existing bytes must be
         // overwritten, not appended to.
         if (downloaded > 0L && responseCode == 200) {
            Log.w("AppUpdateManager",
                    "\u670d\u52a1\u5668\u672a\u8fd4\u56de206\uff0c\u81ea\u52a8\u56de\u9000\u4e3a\u5168\u91cf\u4e0b\u8f7d");
            resume = false;
            downloaded = 0L;
         }

         long totalLength = manager.parseTotalLength(connection, downloaded, resume);
         if (totalLength > 0L) {
            manager.expectedFileSize = totalLength;
         }

         if (!resume && partialFile.exists() && partialFile.length() > 0L) {
            AppUpdateManager.deleteQuietly(partialFile);
         }

         input = connection.getInputStream();
         // The append flag equals resume, so a fresh download truncates the file while a resumed
         // one continues after the existing bytes.
         output = new FileOutputStream(partialFile, resume);
         if (!resume) {
            downloaded = 0L;
         }

         long total = manager.expectedFileSize;
         // The first progress report reflects resumed bytes; 30 MB already downloaded of a 60 MB
         // total starts at 50 percent.
         int lastPercent = total > 0L && downloaded > 0L ? (int) (downloaded * 100L / total) : 0;
         manager.activity.runOnUiThread(new DownloadProgressTask(manager, total, lastPercent, downloaded));
         byte[] buffer = new byte[8192];
         long lastReported = downloaded;
         while (true) {
            int read = input.read(buffer);
            if (read == -1) {
               break;
            }
            // Cancellation is checked only after a read returns, so a stalled stream is noticed
            // only when data arrives or the stream ends.
            if (manager.stopped) {
               throw new DownloadCancel("\u4e0b\u8f7d\u5df2\u53d6\u6d88");
            }
            output.write(buffer, 0, read);
            downloaded += (long) read;
            long currentTotal = manager.expectedFileSize;
            if (currentTotal > 0L) {
               int percent = (int) (downloaded * 100L / currentTotal);
               // Reports only on steps of at least 5 points or at 100; from 50 the next reports
               // come at 55, 60 and so on, whatever the chunk size.
               if (percent - lastPercent >= 5 || percent == 100) {
                  manager.activity.runOnUiThread(new DownloadProgressTask(manager, currentTotal, percent, downloaded));
                  lastPercent = percent;
               }
            } else if (downloaded - lastReported >= 524288L) {
               // Unknown size: report every 512 KB
               manager.activity.runOnUiThread(new DownloadProgressTask(manager, 0L, 0, downloaded));
               lastReported = downloaded;
            }
         }

         output.flush();
         if (manager.stopped) {
            throw new DownloadCancel("\u4e0b\u8f7d\u5df2\u53d6\u6d88");
         }

         if (!partialFile.exists() || partialFile.length() == 0L) {
            throw new Exception("\u4e0b\u8f7d\u7684\u6587\u4ef6\u65e0\u6548");
         }

         // A length different from the expected size leaves the partial file in place for a later
         // resume, because restorePartialDownload runs in the catch.
         if (manager.expectedFileSize > 0L && partialFile.length() != manager.expectedFileSize) {
            throw new Exception("\u4e0b\u8f7d\u672a\u5b8c\u6210\uff0c\u8bf7\u7a0d\u540e\u7ee7\u7eed");
         }

         String expectedChecksum = manager.expectedChecksum;
         // Installation is refused without an expected checksum; the SecurityException is handled
         // by the general catch below.
         if (expectedChecksum == null || expectedChecksum.isEmpty()) {
            throw new SecurityException("\u7f3a\u5c11\u6821\u9a8c\u503c\uff0c\u62d2\u7edd\u5b89\u88c5");
         }

         String algorithm = manager.checksumAlgorithm;
         String digest = AppUpdateManager.computeFileDigest(partialFile, algorithm);
         if (digest == null) {
            throw new Exception("\u65e0\u6cd5\u8ba1\u7b97\u6587\u4ef6\u6821\u9a8c\u503c");
         }

         manager.checksumAlgorithm.toUpperCase(Locale.US);
         // The comparison ignores case. On a mismatch the computed digest goes to
         // launchDownloadThread, and both files are deleted so the bad package cannot be resumed.
         if (!digest.equalsIgnoreCase(manager.expectedChecksum)) {
            manager.launchDownloadThread(digest);
            AppUpdateManager.deleteQuietly(partialFile);
            AppUpdateManager.deleteQuietly(metaFile);
            throw new IntegrityCheckException("\u4e0b\u8f7d\u7684\u5b89\u88c5\u5305\u672a\u901a\u8fc7\u5b8c\u6574\u6027\u6821\u9a8c\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u6216\u8054\u7cfb\u7ba1\u7406\u5458\u3002");
         }

         // The verified file is moved to the target before the manager's state records it as the
         // cached package.
         File installFile = AppUpdateManager.moveFile(partialFile, targetFile, metaFile);
         if (installFile == null || !installFile.exists()) {
            throw new Exception("\u5b89\u88c5\u5305\u7f13\u5b58\u5199\u5165\u5931\u8d25");
         }

         manager.cachedFile = installFile;
         manager.hasCachedApk = true;
         manager.resumable = false;
         manager.resumeOffset = 0L;
         manager.activity.runOnUiThread(new FileActionTask(manager, installFile, (byte) 3));
      } catch (DownloadCancel e) {
         manager.restorePartialDownload();
         manager.activity.runOnUiThread(new DownloadStateTask(manager, (byte) 2));
      } catch (Exception e) {
         Log.e("AppUpdateManager", "\u4e0b\u8f7d\u5931\u8d25", e);
         manager.restorePartialDownload();
         manager.activity.runOnUiThread(new SwitchTask(manager, e, partialFile, (byte) 1));
      } finally {
         // Closes the output before the input and the connection, so buffered bytes reach the
         // partial file first.
         try {
            if (output != null) {
               output.close();
            }
            if (input != null) {
               input.close();
            }
            if (connection != null) {
               connection.disconnect();
            }
         } catch (Exception e) {
            Log.e("AppUpdateManager", "\u5173\u95ed\u4e0b\u8f7d\u8d44\u6e90\u5931\u8d25", e);
         }
         manager.releaseWakeLock();
         manager.downloading = false;
         manager.stopped = false;
      }
   }

   /**
    * Dispatches on taskType; each branch casts the stored fields to the types it expects and
    * returns when done.
    */
   @Override
   public final void run() {
      switch (this.taskType) {
         case 0:
            downloadUpdate();
            return;
         case 1: {
            // Forwards a completed camera2 capture to the wrapped callback on whatever thread runs
            // this task.
            CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.owner;
            CameraCaptureSession session = (CameraCaptureSession) this.param1;
            CaptureRequest request = (CaptureRequest) this.param2;
            TotalCaptureResult result = (TotalCaptureResult) this.param3;
            wrapper.captureCallback.onCaptureCompleted(session, request, result);
            return;
         }
         case 2: {
            CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.owner;
            CameraCaptureSession session = (CameraCaptureSession) this.param1;
            CaptureRequest request = (CaptureRequest) this.param2;
            CaptureFailure failure = (CaptureFailure) this.param3;
            wrapper.captureCallback.onCaptureFailed(session, request, failure);
            return;
         }
         case 3: {
            // Looks up the product for a barcode through a synchronous cloud call, so this must
            // run off the main thread.
            String barcode = (String) this.owner;
            String teamId = (String) this.param1;
            String userId = (String) this.param2;
            ResultDispatcher listener = (ResultDispatcher) this.param3;
            String matchedProductName;
            String actualBarcode;
            String shelfLife;
            String shelfLifeUnit;
            int extractedShelfLifeDays = 0;
            try {
               HashMap<String, Object> params = new HashMap<>();
               params.put("barcode", barcode);
               params.put("deviceId", ParseManager.getInstance().getDeviceId());
               params.put("includeShelfLife", Boolean.TRUE);
               // Team and user ids are sent trimmed, and only if non-empty; the request is signed
               // only when the manager has a context.
               if (!TextUtils.isEmpty(teamId)) {
                  params.put("teamId", teamId.trim());
               }
               if (!TextUtils.isEmpty(userId)) {
                  params.put("userId", userId.trim());
               }
               Context context = ParseManager.getInstance().context;
               if (context != null) {
                  RequestSigner.attachSignature(context, params);
               }
               Map result = (Map) ParseCloud.callFunction("lookupProductNameByBarcode", params);
               boolean found = result != null && Boolean.TRUE.equals(result.get("found"));
               shelfLifeUnit = "";
               // Name, shelf life and unit are used only when found is true, but the barcode is
               // taken from any non-null result and otherwise stays as scanned.
               matchedProductName = found && result.get("productName") != null
                       ? String.valueOf(result.get("productName")).trim() : "";
               actualBarcode = result != null && result.get("barcode") != null
                       ? String.valueOf(result.get("barcode")).trim() : barcode;
               shelfLife = found && result.get("shelfLife") != null
                       ? String.valueOf(result.get("shelfLife")).trim() : "";
               if (found && result.get("shelfLifeUnit") != null) {
                  shelfLifeUnit = String.valueOf(result.get("shelfLifeUnit")).trim();
               }
               Object shelfLifeDaysObj = found ? result.get("shelfLifeDays") : null;
               // Accepts a number or a numeric string; a value such as "365" becomes 365, while
               // unparseable text leaves the days at 0.
               if (shelfLifeDaysObj instanceof Number) {
                  extractedShelfLifeDays = ((Number) shelfLifeDaysObj).intValue();
               } else if (shelfLifeDaysObj != null) {
                  try {
                     extractedShelfLifeDays = Integer.parseInt(String.valueOf(shelfLifeDaysObj).trim());
                  } catch (Exception ignored) {
                  }
               }
            } catch (Exception e) {
               // Any failure of the call or of reading the result posts the same status event and
               // skips the result event.
               EventBus.getInstance().post(new StatusTask((byte) 3));
               return;
            }
            try {
               String finalBarcode = TextUtils.isEmpty(actualBarcode) ? barcode : actualBarcode;
               GraphRequestProcessor graphRequestProcessor = new GraphRequestProcessor((byte) 1,
                       extractedShelfLifeDays, finalBarcode, matchedProductName, shelfLife, shelfLifeUnit);
               EventBus.getInstance().post(new SwitchTask(listener, matchedProductName, graphRequestProcessor, barcode));
               return;
            } catch (Exception e) {
               EventBus.getInstance().post(new StatusTask((byte) 3));
            }
            return;
         }
         case 4: {
            AtomicBoolean hidden = (AtomicBoolean) this.owner;
            Handler handler = (Handler) this.param1;
            View first = (View) this.param2;
            View second = (View) this.param3;
            // compareAndSet lets only the first of several triggers run the hide. Pending handler
            // messages are removed first so no queued callback runs after the views are hidden.
            if (hidden.compareAndSet(false, true)) {
               handler.removeCallbacksAndMessages(null);
               CalendarUtils2.hideWithAnimation(first);
               CalendarUtils2.hideWithAnimation(second);
            }
            return;
         }
         case 5: {
            OptionsUpdater updater = (OptionsUpdater) this.owner;
            OptionsBundle options = (OptionsBundle) this.param1;
            Map map = Collections.EMPTY_MAP;
            FutureResult result = (FutureResult) this.param3;
            try {
               updater.controller.applyOptions(options, false);
               result.set(null);
            } catch (RuntimeException e) {
               result.setException(e);
            }
            return;
         }
         case 6:
            resetOptions();
            return;
         case 7: {
            MemberManagementActivity activity = (MemberManagementActivity) this.owner;
            String userId = (String) this.param1;
            UserIdCallback callback = (UserIdCallback) this.param2;
            Runnable onDone = (Runnable) this.param3;
            int mode = MemberManagementActivity.DEFAULT_MODE;
            // Establishes the temporary user session synchronously on this thread, then hands the
            // outcome to the UI thread together with the callback and completion runnable.
            boolean sessionReady = ParseManager.getInstance().ensureTempUserSession(activity.teamId, userId);
            activity.runOnUiThread(new ProductTaskRunnable(activity, sessionReady, userId, callback, onDone));
            return;
         }
         case 8:
            enqueueOperation();
            return;
         case 9: {
            ParseManager manager = (ParseManager) this.owner;
            String teamId = (String) this.param1;
            String userId = (String) this.param2;
            HashMap params = (HashMap) this.param3;
            // The background cloud call is made only if a session could be established; otherwise
            // nothing is sent and no callback runs.
            if (manager.ensureTempUserSession(teamId, userId)) {
               ParseCloud.callFunctionInBackground("updateMemberStatus", params, new CloudResultCallback((byte) 0));
            }
            return;
         }
         case 10:
            updateInviteCode();
            return;
         case 11:
            hardDeleteBatch();
            return;
         case 12:
            pollBatchProgress();
            return;
         case 13:
            saveExpense();
            return;
         case 14:
            importParsedItems();
            return;
         case 15:
            rescheduleWork();
            return;
         case 16:
            replaceMember();
            return;
         case 17:
            syncTeamBatches();
            return;
         case 18:
            showTeamSaveDialog();
            return;
         case 19:
            loadSecurityInfo();
            return;
         case 20:
            releaseSurface();
            return;
         case 21:
            importCsv();
            return;
         default: {
            // Handles a web-login result on the UI thread. The dialog is always dismissed and
            // loginPending cleared first. Success closes after 1.5 seconds. On failure, either a
            // delayed NetworkSendTask is posted or the scanner is restarted.
            WebLoginScannerActivity activity = (WebLoginScannerActivity) this.owner;
            AlertDialog2 dialog = (AlertDialog2) this.param1;
            ParseException error = (ParseException) this.param2;
            Object result = this.param3;
            int mode = WebLoginScannerActivity.DEFAULT_MODE;
            dialog.dismiss();
            activity.loginPending = false;
            if (error == null && result != null) {
               activity.busy = true;
               ToastUtil.show(activity, activity.getString(2131888995));
               new Handler(Looper.getMainLooper()).postDelayed(new NetworkSendTask(activity, (byte) 10), 1500L);
            } else {
               String message = activity.getString(2131888994);
               boolean closeLater = true;
               if (error != null) {
                  // 101 and 119 are the Parse codes for object not found and operation forbidden.
                  // Object not found gets its own message and restarts the scanner.
                  if (error.getCode() == 101) {
                     message = activity.getString(2131889001);
                     closeLater = false;
                  } else if (error.getCode() == 119) {
                     message = error.getMessage();
                     // For a forbidden operation the server's message is shown; if it contains
                     // either of two fixed phrases the activity is marked busy and the delayed
                     // task is posted, otherwise the scanner is restarted.
                     if (message.contains("\u5df2\u88ab\u4f7f\u7528") || message.contains("\u5df2\u8fc7\u671f")) {
                        activity.busy = true;
                     } else {
                        closeLater = false;
                     }
                  } else {
                     if (error.getMessage() != null) {
                        message = error.getMessage();
                     }
                     closeLater = false;
                  }
               } else {
                  // Reached when there is no error but the result is null; a generic message is
                  // shown and scanning restarts.
                  closeLater = false;
               }

               ToastUtil.show(activity, message);
               if (closeLater) {
                  new Handler(Looper.getMainLooper()).postDelayed(new NetworkSendTask(activity, (byte) 10), 2000L);
               } else {
                  activity.launchScanner();
               }
            }
            return;
         }
      }
   }
}
