/*
 * Bundles many unrelated small jobs into one Runnable. Each instance holds a task-type byte and
 * three untyped slots (target, firstArg, secondArg). run() switches on the byte, casts the slots
 * to the classes that case expects and does the job. The constructors only fill the slots, so the
 * caller must pair each type code with slot contents of the matching classes, or the casts throw
 * ClassCastException. Type 19 delegates to handleSyncSession(), which serves one LAN sync
 * connection over a socket. Codes 0–28 each have a case; any other code reaches the default
 * branch, which calls the Parse cloud function getTeamById.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.CancelWorkRunnable;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.LanSyncActivity;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.OfflineOperationQueue;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;
import cn.ixmetec.hxhcheck.MainActivityWithNav;

import com.parse.ParseCloud;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.impl.store.Cursor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchTask implements Runnable {
   /**
    * Chooses the branch in run(). Values 0 to 28 have their own case; every other value, including
    * negative bytes, falls to the default Parse team lookup.
    */
   public final byte taskType;
   /**
    * The class of this slot depends on taskType. Each case re-casts target, firstArg and
    * secondArg, so the same field holds an activity in one task and a JSONArray or a Socket in
    * another.
    */
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;

   /**
    * Used for the ExecutorBase tasks (cases 3 and 4). The RawResult lands in firstArg and thirdArg
    * in secondArg, which those cases cast to a CameraStateReader or a ProtocolDispatcher; the
    * result is converted with the static ResultMapper.convert at run time.
    */
   public SwitchTask(ExecutorBase target, ResultMapper firstArg, RawResult secondArg, Object thirdArg, byte taskType) {
      this.taskType = taskType;
      this.target = target;
      this.firstArg = secondArg;
      this.secondArg = thirdArg;
   }

   /**
    * Fixes taskType at 7. Case 7 uses the string in firstArg only as a non-empty guard and reads
    * the looked-up product fields from the GraphRequestProcessor in secondArg.
    */
   public SwitchTask(ResultDispatcher target, String firstArg, GraphRequestProcessor secondArg, String thirdArg) {
      this.taskType = 7;
      this.target = target;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }
   
   /**
    * General constructor. The caller is responsible for choosing a taskType whose case casts
    * target, firstArg and secondArg to the classes actually passed.
    */
   public SwitchTask(Object target, Object firstArg, Object secondArg, byte taskType) {
      this.taskType = taskType;
      this.target = target;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }
   
   /**
    * Fixes taskType at 20 and puts records, store and teamId into target, firstArg and secondArg,
    * the order in which case 20 casts them.
    */
   public SwitchTask(LanSyncActivity activity, JSONArray records, FragmentStore store, String teamId) {
      this.taskType = 20;
      this.target = records;
      this.firstArg = store;
      this.secondArg = teamId;
   }
   
   /**
    * Server side of one LAN sync connection, run as type 19 on a worker thread with the activity,
    * the accepted Socket and a shared AtomicBoolean in the slots. It reads one JSON request and
    * checks the pairing proof, either as v3 challenge-response or as the v2 fixed hash. It then
    * either refuses and closes the socket, or hands the live socket, reader and writer to
    * LanSyncRunnable2 on the UI thread and waits for the flag. Each caught error or refusal sets
    * connectionHandled before leaving.
    */
   private void handleSyncSession() {
      LanSyncActivity activity = (LanSyncActivity) this.target;
      Socket socket = (Socket) this.firstArg;
      AtomicBoolean connectionHandled = (AtomicBoolean) this.secondArg;
      // The proof stays empty unless the v3 reply or the v2 request carries one. An empty proof
      // skips the comparison, so hasProof is false and the request goes on with pwdOk false.
      String proof = "";
      try {
         // A 30-second read timeout. A peer that goes silent makes readLine throw
         // SocketTimeoutException, an IOException caught at the end of the method, which only sets
         // the flag.
         socket.setSoTimeout(30000);
         BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
         StringBuilder buffer = new StringBuilder();
         String line;
         // Lines are joined until the trimmed text starts with { and ends with }, so an object
         // split over lines is read whole. For example, '{"type":"syncRequest",' followed by
         // '"deviceName":"A"}' forms one request. The 10000-character cap stops an endless stream;
         // text cut off there fails isJsonText or the parse and is closed.
         while ((line = reader.readLine()) != null) {
            buffer.append(line);
            String current = buffer.toString().trim();
            if (current.startsWith("{") && current.endsWith("}")) break;
            if (buffer.length() > 10000) break;
         }
         String request = buffer.toString();
         // Empty when the peer closes before sending anything, because the first readLine returns
         // null.
         if (request.isEmpty()) {
            connectionHandled.set(true);
            if (!socket.isClosed()) socket.close();
            return;
         }
         // Non-JSON input closes the connection without sending any reply.
         if (!LanSyncActivity.isJsonText(request)) {
            connectionHandled.set(true);
            if (!socket.isClosed()) socket.close();
            return;
         }
         try {
            JSONObject json = new JSONObject(request);
            // getString throws JSONException when "type" or "deviceName" is missing; the catch
            // below then sets the flag and closes the socket. pwdProof is optional and defaults to
            // empty.
            String path = json.getString("type");
            String deviceName = json.getString("deviceName");
            String clientProof = json.optString("pwdProof", "");
            if ("syncRequest".equals(path)) {
               String expectedProof;
               // v3 sends a new 16-byte random challenge, 32 hex characters, and expects a second
               // JSON line back carrying pwdProof. That proof is checked against
               // derivePairingKey(pairingCode, challenge); any pwdProof in the first request is
               // ignored on this path.
               if ("v3".equals(json.optString("proto", ""))) {
                  // v3 协议握手
                  byte[] challengeBytes = new byte[16];
                  LanSyncActivity.secureRandom.nextBytes(challengeBytes);
                  String challenge = LanSyncActivity.bytesToHex(challengeBytes);
                  JSONObject challengeJson = new JSONObject();
                  challengeJson.put("type", "syncChallenge");
                  challengeJson.put("deviceName", activity.deviceName);
                  challengeJson.put("proto", "v3");
                  challengeJson.put("challenge", challenge);
                  writer.write(challengeJson.toString());
                  writer.newLine();
                  writer.flush();
                  String replyLine = LanSyncActivity.readJsonLine(reader);
                  // The reply is tested with isJsonText before parsing, so a non-JSON or missing
                  // reply leaves proof empty instead of throwing JSONException.
                  JSONObject replyJson = LanSyncActivity.isJsonText(replyLine) ? new JSONObject(replyLine) : null;
                  if (replyJson != null) proof = replyJson.optString("pwdProof", "");
                  expectedProof = LanSyncActivity.derivePairingKey(activity.pairingCode, challenge);
               } else {
                  // v2 协议
                  if (LanSyncActivity.isTrialOver()) {
                     // When isTrialOver() is true, a v2 request gets an explicit refusal with
                     // reason "proto_v2_sunset". The socket is then closed and LanSyncTask type 6
                     // is posted to the UI thread; this path returns before the wait loop.
                     JSONObject refuse = new JSONObject();
                     refuse.put("type", "syncResponse");
                     refuse.put("accepted", false);
                     refuse.put("reason", "proto_v2_sunset");
                     refuse.put("deviceName", activity.deviceName);
                     writer.write(refuse.toString());
                     writer.newLine();
                     writer.flush();
                     connectionHandled.set(true);
                     try {
                        if (!socket.isClosed()) socket.close();
                     } catch (IOException ignored) {
                     }
                     activity.runOnUiThread(new LanSyncTask(activity, (byte) 6));
                     return;
                  }
                  // v2 expects the SHA-256 hex of a fixed prefix joined to the pairing code. The
                  // pwdProof from the first request is compared with it directly, with no second
                  // round trip.
                  expectedProof = LanSyncActivity.sha256Hex("hxhsync-pairing-v2:" + activity.pairingCode);
                  proof = clientProof;
               }
               boolean hasProof = !proof.isEmpty();
               boolean pwdOk = false;
               if (hasProof) {
                  // Both sides are compared as UTF-8 bytes. A length mismatch short-circuits to
                  // false before MessageDigest.isEqual compares the full arrays.
                  byte[] expectedBytes = expectedProof.getBytes(StandardCharsets.UTF_8);
                  byte[] proofBytes = proof.getBytes(StandardCharsets.UTF_8);
                  pwdOk = expectedBytes.length == proofBytes.length && MessageDigest.isEqual(expectedBytes, proofBytes);
               }
               // Only a proof that is present but wrong is refused here. A missing proof is not
               // refused; it continues with pwdOk false, which is passed on to LanSyncRunnable2.
               if (hasProof && !pwdOk) {
                  JSONObject refuse = new JSONObject();
                  refuse.put("type", "syncResponse");
                  refuse.put("accepted", false);
                  refuse.put("reason", "password_mismatch");
                  refuse.put("deviceName", activity.deviceName);
                  writer.write(refuse.toString());
                  writer.newLine();
                  writer.flush();
                  connectionHandled.set(true);
                  try {
                     if (!socket.isClosed()) socket.close();
                  } catch (IOException e) {
                     Log.w("LanSyncActivity", "\u5173\u95ed\u8fde\u63a5\u5931\u8d25", e);
                  }
                  return;
               }
               // The open socket, reader and writer move to the UI-thread runnable and stay open
               // on this thread. This thread closes them itself only if the wait below runs out
               // before the flag is set.
               activity.runOnUiThread(new LanSyncRunnable2(
                       activity, pwdOk, deviceName, writer, socket, reader, connectionHandled));
            } else {
               // Any request type other than "syncRequest" is closed at once, with no reply.
               connectionHandled.set(true);
               if (!socket.isClosed()) socket.close();
            }
         } catch (JSONException e) {
            // Missing required keys or malformed JSON close the connection. The flag is already
            // set, so the wait loop below is skipped.
            connectionHandled.set(true);
            if (!socket.isClosed()) socket.close();
         }
         // Polls every 500 ms for up to 120 rounds, about 60 seconds. If the flag is still false
         // afterwards, or the thread is interrupted, this thread sets it and closes the socket
         // itself.
         int waited = 0;
         while (!connectionHandled.get() && waited < 120) { // 最多等 60 秒
            try {
               Thread.sleep(500);
               waited++;
            } catch (InterruptedException e) {
               break;
            }
         }
         if (!connectionHandled.get()) {
            connectionHandled.set(true);
            if (!socket.isClosed()) socket.close();
         }
      } catch (IOException e) {
         // Covers failures in stream setup, reads, writes and close. It only sets the flag, so
         // anything polling it stops waiting.
         connectionHandled.set(true);
      }
   }

   /**
    * Each case casts the slots to its own types and ends in return, so no case falls through into
    * the next.
    */
   @Override
   public final void run() {
      switch (taskType) {
         case 0: {
            Throwable error = (Throwable) target;
            CallbackEntry holder = (CallbackEntry) firstArg;
            List results = (List) secondArg;
            // An error wins: a non-null Throwable goes to onError even when a results list was
            // also supplied. Otherwise onSuccess receives results as given, possibly null.
            if (error != null) {
               holder.callback.onError(error);
            } else {
               holder.callback.onSuccess(results);
            }
            return;
         }
         // Reports a failed app update. Any dialogs the manager holds are dismissed first, then
         // one message is chosen. IntegrityCheckException gets an alert dialog. Otherwise an
         // existing non-empty apkFile means the download finished, so install failure is shown.
         // Any other case is shown as download failure; for example, a 0-byte file counts as a
         // failed download. apkFile must be non-null on the non-integrity paths.
         case 1: {
            AppUpdateManager updateManager = (AppUpdateManager) target;
            Exception error = (Exception) firstArg;
            File apkFile = (File) secondArg;
            Context ctx = updateManager.appContext;
            updateManager.dismissDialogs();
            if (error instanceof IntegrityCheckException) {
               String message = ctx.getString(R.string.dialog_integrity_fail_message);
               Activity activity = updateManager.activity;
               // A dialog shown on a finishing or destroyed activity fails with a window error, so
               // that state is checked first. The surrounding try also logs anything thrown while
               // building or showing the dialog.
               if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                  try {
                     AlertBuilder builder = new AlertBuilder(activity);
                     String title = ctx.getString(R.string.dialog_integrity_fail_title);
                     AlertParams params = (AlertParams) builder.params;
                     params.title = title;
                     params.message = message;
                     builder.setPositiveButtonRes(2131888761, new DismissListener((byte) 0));
                     builder.create();
                     builder.show();
                  } catch (Exception e) {
                     Log.e("AppUpdateManager", "\u663e\u793a\u6821\u9a8c\u5931\u8d25\u63d0\u793a\u65f6\u51fa\u9519", e);
                  }
               } else {
                  // Without a usable activity, the integrity message only goes to the warning log.
                  ExceptionFactory.warn("Activity\u4e0d\u53ef\u7528\uff0c\u65e0\u6cd5\u5c55\u793a\u6821\u9a8c\u5931\u8d25\u63d0\u793a: ", message, "AppUpdateManager");
               }
            } else if (apkFile.exists() && apkFile.length() > 0) {
               updateManager.showError(ctx.getString(R.string.toast_install_failed, error.getMessage()));
            } else {
               updateManager.showError(ctx.getString(R.string.toast_download_failed, error.getMessage()));
            }
            return;
         }
         // Saves one authenticator entry for a team. The DeviceInfo values are copied into
         // ActivityEntity fields with unrelated names (accountName into model, issuer into brand,
         // algorithm into activityId, and so on). Code that reads these rows back must use the
         // same mapping.
         case 2: {
            AuthenticatorActivity activity = (AuthenticatorActivity) target;
            String teamId = (String) firstArg;
            DeviceInfo deviceInfo = (DeviceInfo) secondArg;
            try {
               AppDatabase db = AppDatabase.getInstance(activity);
               TypedHolder dao = db.productBatchRoundSnapshotDao();
               // With a non-empty teamId, the team-scoped DatabaseQuery2 (code 12) runs as its own
               // call before the new row is built and inserted. An empty teamId skips it.
               if (!teamId.isEmpty()) {
                  DbTransactions.run((BaseRoomDatabase) dao.primary, false, true, new DatabaseQuery2(teamId, (byte) 12));
               }
               ActivityEntity entity = new ActivityEntity();
               entity.teamId = teamId;
               entity.model = deviceInfo.accountName;
               entity.brand = deviceInfo.issuer;
               entity.activityId = deviceInfo.algorithm;
               entity.activityName = deviceInfo.digits;
               entity.resultText = deviceInfo.period;
               entity.macHash = deviceInfo.secret;
               entity.timestamp = System.currentTimeMillis();
               Integer maxSequence = (Integer) DbTransactions.run((BaseRoomDatabase) dao.primary, true, false, new QuerySpec((byte) 13));
               // The new row's sequence is one past the current maximum, or 0 when the query
               // returns null, as for an empty table. For example, a maximum of 4 gives 5.
               entity.sequence = maxSequence == null ? 0 : maxSequence + 1;
               DbTransactions.run((BaseRoomDatabase) dao.primary, false, true, new SqlCallbackFunction(dao, entity, (byte) 21));
               // Success posts ActivityMatchTask code 1 and submits code 0. Any Exception thrown
               // while saving posts code 2 instead.
               EventBus.getInstance().post(new ActivityMatchTask(activity, (byte) 1));
               EventBus.getInstance().submit(new ActivityMatchTask(activity, (byte) 0));
            } catch (Exception e) {
               EventBus.getInstance().post(new ActivityMatchTask(activity, (byte) 2));
            }
            return;
         }
         // Converts the raw result with ResultMapper.convert and passes it, with the camera
         // reader, to the executor's camera dispatch.
         case 3: {
            ExecutorBase executor = (ExecutorBase) target;
            RawResult result = (RawResult) firstArg;
            CameraStateReader reader = (CameraStateReader) secondArg;
            executor.dispatchCamera(ResultMapper.convert(result), reader);
            return;
         }
         // Same conversion as case 3, but routed to the protocol dispatcher.
         case 4: {
            ExecutorBase executor = (ExecutorBase) target;
            RawResult result = (RawResult) firstArg;
            ProtocolDispatcher dispatcher = (ProtocolDispatcher) secondArg;
            executor.dispatchProtocol(ResultMapper.convert(result), dispatcher);
            return;
         }
         case 5: {
            ImageSource provider = (ImageSource) target;
            Observer observer = (Observer) firstArg;
            String cameraId = (String) secondArg;
            // LiveData.observeForever must be called on the main thread and keeps the observer
            // until removeObserver is called. A RuntimeException here, for example from a wrong
            // thread, is logged with the camera id instead of propagating.
            try {
               ((LiveData) provider.getPrimaryHolder()).observeForever(observer);
            } catch (RuntimeException e) {
               ErrorLogger.error("CameraPresencePrvdr", "Failed to observe camera state for camera: ".concat(cameraId), e);
            }
            return;
         }
         // Cancels every unfinished WorkManager job registered under the given unique name. Each
         // id is turned into a UUID and cancelled synchronously on this thread. An empty list does
         // nothing; a malformed id makes UUID.fromString throw IllegalArgumentException, and later
         // ids are not cancelled.
         case 6: {
            WorkDatabase workDatabase = (WorkDatabase) target;
            String tag = (String) firstArg;
            WorkManagerImpl cancelTarget = (WorkManagerImpl) secondArg;
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            List<String> workSpecIds = workSpecDao.getUnfinishedWorkWithName(tag);
            for (String id : workSpecIds) {
               CancelWorkRunnable.forId(UUID.fromString(id), cancelTarget).run();
            }
            return;
         }
         // Applies a product lookup result to the entry form only if it is still current. It
         // returns on an empty cur, and also when requestId no longer equals the activity's
         // requestCounter, meaning a newer lookup has started. Fields are filled only when the
         // normalized barcode on screen equals the one the request was made for. For example, if
         // the user edits the barcode mid-request, the result is dropped.
         case 7: {
            ResultDispatcher dispatcher = (ResultDispatcher) target;
            String cur = (String) firstArg;
            GraphRequestProcessor localUpdateManager = (GraphRequestProcessor) secondArg;
            int new_duration = localUpdateManager.state;
            String new_unit = (String) localUpdateManager.extra;
            String raw = (String) localUpdateManager.pending;
            if (TextUtils.isEmpty(cur)) return;
            MainActivity owner = (MainActivity) dispatcher.owner;
            if (dispatcher.requestId != owner.requestCounter.get()) return;
            String current = BarcodeText.normalize(owner.barcodeInput.getText().toString());
            String currentName = CommonUtils.getTrimmedText(owner.batchNameInput);
            if (((String) dispatcher.callback).equals(current)) {
               String new_name = (String) localUpdateManager.data;
               // The batch name is filled only when the user has left it empty, so typed text is
               // never overwritten.
               if (TextUtils.isEmpty(currentName) && !TextUtils.isEmpty(new_name)) {
                  owner.setBatchName(new_name);
                  owner.hintText.setVisibility(8);
               }
               // Shelf life is filled only into an empty field, and only with a positive duration
               // and a non-empty unit. "个月" or "月" select the months radio, "年" selects years, and
               // any other unit string selects days.
               if (!TextUtils.isEmpty(raw) && !TextUtils.isEmpty(new_unit) && new_duration > 0
                       && TextUtils.isEmpty(owner.shelfLifeInput.getText().toString().trim())) {
                  owner.shelfLifeUnitGroup.check(!"个月".equals(new_unit) && !"月".equals(new_unit)
                          ? "年".equals(new_unit) ? R.id.radio_years : R.id.radio_days : R.id.radio_months);
                  owner.shelfLifeInput.setText(raw);
               }

               // With complete data and a name, a ProductFetchTask runs on the EventBus executor.
               // An empty quantity field is sent as "否", and an empty defaultCategory is sent as
               // "其他".
               if (!TextUtils.isEmpty(raw) && !TextUtils.isEmpty(new_unit) && new_duration > 0 && !TextUtils.isEmpty(new_name)) {
                  String new_suggestion = (String) localUpdateManager.target;
                  String new_category = (String) localUpdateManager.data;
                  int new_raw = localUpdateManager.state;

                  String new_status = TextUtils.isEmpty(owner.quantityInput.getText().toString().trim()) ? "否" : CommonUtils.getTrimmedText(owner.quantityInput);
                  String new_amount = TextUtils.isEmpty(owner.defaultCategory) ? "其他" : owner.defaultCategory;
                  EventBus eventBus = EventBus.getInstance();
                  ProductFetchTask fetchTask = new ProductFetchTask(owner, new_suggestion, new_category, new_raw, new_status, new_amount);
                  ((ExecutorService) eventBus.executor).execute(fetchTask);
               }
               // replace controls whether focus moves on after a successful match; it is checked
               // only inside the matching-barcode branch.
               if (dispatcher.replace) {
                  owner.focusInputField(true);
               }
            }
            return;
         }
         // Runs an XmlBeans path selection on the cursor with the given options, on the calling
         // thread.
         case 8:
            ((Cursor) target)._selectPath((String) firstArg, (XmlOptions) secondArg);
            return;
         // Runs exactly one of the two runnables, synchronously. The choice uses condition as it
         // is when run() executes, not when the task was built.
         case 9: {
            ConditionalTask conditionalTask = (ConditionalTask) target;
            Runnable trueTask = (Runnable) firstArg;
            Runnable falseTask = (Runnable) secondArg;
            if (conditionalTask.condition) {
               trueTask.run();
            } else {
               falseTask.run();
            }
            return;
         }
         // Behaves the same as case 9: flagTask.condition picks trueTask or falseTask at run time.
         case 10: {
            ConditionalTask flagTask = (ConditionalTask) target;
            Runnable trueTask = (Runnable) firstArg;
            Runnable falseTask = (Runnable) secondArg;
            if (flagTask.condition) {
               trueTask.run();
            } else {
               falseTask.run();
            }
            return;
         }
         // Starts EmojiCompat metadata loading with the default font-request config and loads it
         // on the given executor. getMetadataRepoLoader is invoked through commons-lang3
         // MethodUtils with forceAccess true, which also reaches non-public methods. When no font
         // provider is found, the thrown RuntimeException lands in the same catch as any other
         // failure.
         case 11: {
            EmojiInitTask emojiInitTask = (EmojiInitTask) target;
            EmojiCompat.MetadataRepoLoaderCallback initCallback = (EmojiCompat.MetadataRepoLoaderCallback) firstArg;
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) secondArg;
            try {
               FontRequestEmojiCompatConfig result = DefaultEmojiCompatConfig.create(emojiInitTask.context);
               if (result != null) {
                  result.setLoadingExecutor(threadPoolExecutor);
                  EmojiCompat.MetadataRepoLoader loaderWrapper = (EmojiCompat.MetadataRepoLoader) MethodUtils.invokeMethod(result, true, "getMetadataRepoLoader");
                  loaderWrapper.load(new EmojiLoadListener(initCallback, threadPoolExecutor));
               } else {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }
            } catch (Throwable t) {
               // On any failure the callback is told, and the executor is shut down here because
               // no load was handed to it. On success the executor goes to EmojiLoadListener
               // instead.
               initCallback.onFailed(t);
               threadPoolExecutor.shutdown();
            }
            return;
         }
         // Imports synced records one by one. Each of the nine required keys is read with
         // getString, so a record missing one throws JSONException and stops the loop. Records
         // saved before that point stay saved, and the error is shown on the UI thread.
         case 12: {
            EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) target;
            JSONArray dataArray = (JSONArray) firstArg;
            FragmentStore repository = (FragmentStore) secondArg;

            try {
               for (int i = 0; i < dataArray.length(); ++i) {
                  JSONObject obj = dataArray.getJSONObject(i);
                  String barcode = obj.getString("barcode");
                  String productName = obj.getString("productName");
                  String manufactureDate = obj.getString("manufactureDate");
                  String shelfLife = obj.getString("shelfLife");
                  String shelfLifeUnit = obj.getString("shelfLifeUnit");
                  String expirationDate = obj.getString("expirationDate");
                  String returnable = obj.getString("returnable");
                  String quantity = obj.getString("quantity");
                  String area = obj.getString("area");
                  // Only category and saveTime are optional. A missing category becomes "其他", and
                  // an empty saveTime leaves the item's own value untouched.
                  String category = obj.optString("category", "其他");
                  String saveTime = obj.optString("saveTime", "");

                  InventoryItem product = new InventoryItem(
                          barcode, productName, manufactureDate, shelfLife, shelfLifeUnit,
                          expirationDate, returnable, quantity, area, category);
                  if (!saveTime.isEmpty()) product.setSaveTime(saveTime);

                  String teamId = activity.getCurrentTeamId();
                  if (!teamId.isEmpty()) product.setTeamId(teamId);

                  // Looks for existing batches with the same barcode, manufacture date and
                  // expiration date. The lookup is scoped to the team when a team id is set,
                  // otherwise it runs unscoped.
                  List<InventoryItem> existing;
                  if (teamId.isEmpty()) {
                     existing = (List<InventoryItem>) DbTransactions.run((AppDatabase_Impl) repository.source, true, false, new ProductBatchQuery(
                             product.getBarcode(), product.getManufactureDate(), product.getExpirationDate(), (byte) 3));
                  } else {
                     existing = (List<InventoryItem>) DbTransactions.run((AppDatabase_Impl) repository.source, true, false, new ProductBatchQuery2(
                             teamId, product.getBarcode(), product.getManufactureDate(), product.getExpirationDate(), (byte) 1));
                  }

                  // Merge rule: a match in the same area is overwritten by the incoming record,
                  // keeping the stored id. Otherwise the first match gets its area combined with
                  // the new one through buildGroupLabel, and the incoming counts are not written.
                  // With no match, the record is inserted. For example, a record for area B whose
                  // only match is in area A updates that row's area label.
                  if (!existing.isEmpty()) {
                     InventoryItem sameArea = null;
                     for (InventoryItem p : existing) {
                        if (p.getArea().equals(product.getArea())) {
                           sameArea = p;
                           break;
                        }
                     }
                     if (sameArea != null) {
                        product.setId(sameArea.getId());
                        repository.updateEntity(product);
                     } else {
                        InventoryItem first = existing.get(0);
                        first.setArea(ContactUtils.buildGroupLabel(first.getArea(), product.getArea()));
                        repository.updateEntity(first);
                     }
                  } else {
                     repository.insertEntity(product);
                  }
               }
            } catch (Exception e) {
               activity.runOnUiThread(new ErrorRunnable(activity, e, (byte)2));
            }
            return;
         }
         case 13: {
            EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) target;
            String ip = (String) firstArg;
            String content = (String) secondArg;
            // Builds the QR image from ip and content. lastTrustedPayload changes only when a
            // bitmap was produced, so a failed render keeps the previous payload. This case sets
            // an ImageView, so it must run on the main thread.
            Bitmap qrBitmap = QrBitmapFactory.create(ip, content);
            if (qrBitmap != null) {
               activity.successImage.setImageBitmap(qrBitmap);
               activity.lastTrustedPayload = content;
            }
            return;
         }
         case 14: {
            BleCallback bleCallback = (BleCallback) target;
            String deviceName = (String) firstArg;
            BluetoothDevice device = (BluetoothDevice) secondArg;
            // The key is "name [address]", so a device seen again by a later scan result is not
            // added twice. The map, the visible list and the adapter are updated together.
            String entry = deviceName + " [" + device.getAddress() + "]";
            EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) bleCallback.target;
            HashMap deviceMap = activity.deviceMap;
            if (!deviceMap.containsKey(entry)) {
               deviceMap.put(entry, device);
               activity.deviceList.add(entry);
               activity.deviceAdapter.notifyDataSetChanged();
               activity.showMessage(activity.getString(R.string.found_device_msg, deviceName));
            }
            return;
         }
         // Handles a newly created hotspot. The SSID and password are stored on the shared
         // bleHelper, and a QR built from the SSID and local IP is shown. The local IP becomes
         // lastTrustedPayload. Status texts are updated, a HotspotStopTask is posted for 800 ms
         // later, and LanSyncRunnable type 13 goes to the activity's executor.
         case 15: {
            HotspotCallback holder = (HotspotCallback) target;
            String ssid = (String) firstArg;
            String password = (String) secondArg;
            EnhancedLanSyncActivity act = (EnhancedLanSyncActivity) holder.activity;
            act.showMessage(act.getString(R.string.hotspot_created_msg, ssid));
            BleHelper helper = act.bleHelper;
            helper.ssid = ssid;
            helper.password = password;
            String myIp = EnhancedLanSyncActivity.getLocalIpAddress();
            Bitmap qrBitmapwf = QrBitmapFactory.create(ssid, myIp);
            if (qrBitmapwf != null) {
               act.successImage.setImageBitmap(qrBitmapwf);
               act.successImage.setVisibility(0);
               act.lastTrustedPayload = myIp;
               String qrTip = act.getString(R.string.qr_wifi_msg);
               // The hotspot line, with the current SSID and IP, is appended only when an IP
               // address was found.
               if (myIp != null && !myIp.isEmpty()) {
                  String hotspotVer = act.getString(R.string.lan_info_hotspot_mode, act.getCurrentSsid(), myIp);
                  qrTip = CommonUtils.newBuilder(qrTip).append(hotspotVer).toString();
               }
               act.showMessage(CommonUtils.newBuilder(qrTip).append(act.getString(R.string.qr_contains_ssid_password, ssid)).toString());
            } else {
               act.showMessage(act.getString(2131887298));
            }
            // A null or empty SSID is shown with the ip_unknown text instead.
            act.resultDetailText.setText(act.getString(R.string.lan_info_step1, ssid == null || ssid.isEmpty() ? act.getString(R.string.ip_unknown) : ssid));
            if (act.resultMessageText != null) {
               act.resultMessageText.setText(act.getString(R.string.btn_refresh));
            }
            act.resultLayout.setVisibility(0);
            act.mainHandler.postDelayed(new HotspotStopTask(holder, (byte)1), 800L);

            act.executor.execute(new LanSyncRunnable(act, (byte)13));
            return;
         }
         // Calls the function on the current thread and posts the outcome to the main-thread
         // handler: the result to onSuccess, or an Exception to onError. When onError is null, the
         // exception is dropped. Throwables that are not Exceptions propagate.
         case 16: {
            Function2 function = (Function2) target;
            SuccessListener onSuccess = (SuccessListener) firstArg;
            ErrorCallback3 onError = (ErrorCallback3) secondArg;
            Handler handler = AsyncTasks.mainHandler;
            try {
               Object result = function.call();
               handler.post(new OpenFileRunnable(onSuccess, result, (byte)2));
            } catch (Exception e) {
               if (onError != null) handler.post(new OpenFileRunnable(onError, e, (byte)3));
            }
            return;
         }
         // Computes the quick-action counters. "全部" selects the unfiltered queries; any other
         // value filters every count by searchQuery. The discard count takes the configured
         // reminder-day threshold. Results go back to the UI thread only while the host activity
         // exists and is not finishing.
         case 17: {
            QuickActionsFragment quickActionsFragment = (QuickActionsFragment) target;
            Context context = (Context) firstArg;
            String searchQuery = (String) secondArg;

            FragmentStore productDao = AppDatabase.getInstance(context).productDao();
            int shelfLifeRemind = ExpiryDaysConfig.getExpiryDays(context);

            int totalCount;
            int expiredCount;
            int discardCount;
            int approxCount;
            int pendingReviewCount;
            AppDatabase_Impl database = (AppDatabase_Impl) productDao.source;
            if ("全部".equals(searchQuery)) {
               totalCount = (Integer) DbTransactions.run(database, true, false, new BatchQueryTask((byte) 23));
               expiredCount = (Integer) DbTransactions.run(database, true, false, new BatchQueryTask((byte) 25));
               discardCount = (Integer) DbTransactions.run(database, true, false, new OfflineDatabaseTask(shelfLifeRemind, (byte) 3));
               pendingReviewCount = (Integer) DbTransactions.run(database, true, false, new BatchQueryTask((byte) 21));
               approxCount = (Integer) DbTransactions.run(database, true, false, new BatchQueryTask((byte) 20));
            } else {
               totalCount = (Integer) DbTransactions.run(database, true, false, new CountTask(searchQuery, (byte) 17));
               expiredCount = (Integer) DbTransactions.run(database, true, false, new CountTask(searchQuery, (byte) 19));
               discardCount = (Integer) DbTransactions.run(database, true, false, new DbQueryTask(shelfLifeRemind, searchQuery, (byte) 1));
               pendingReviewCount = (Integer) DbTransactions.run(database, true, false, new CountTask(searchQuery, (byte) 20));
               approxCount = (Integer) DbTransactions.run(database, true, false, new CountTask(searchQuery, (byte) 18));
            }

            // Safe means neither expired nor due for discard. For example, 50 total, 5 expired and
            // 8 discard give 37.
            int safeCount = totalCount - expiredCount - discardCount;
            Activity activity = quickActionsFragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
               activity.runOnUiThread(new QuickActionStatsTask(quickActionsFragment, totalCount, expiredCount, discardCount, safeCount, approxCount, pendingReviewCount));
            }

            return;
         }
         case 18: {
            QuickActionsFragment fragment = (QuickActionsFragment) target;
            ArrayList<String> actions = (ArrayList<String>) firstArg;
            String filter = (String) secondArg;
            // Replaces the stored actions rather than appending, so repeated calls do not pile up
            // old entries. The new query is stored even when no views are built.
            fragment.availableActions.clear();
            fragment.availableActions.addAll(actions);
            fragment.searchQuery = filter;
            ArrayList actionList = fragment.actionList;
            // isAdded is checked before requireContext(), which throws IllegalStateException on a
            // detached fragment. Without a container, the chip row is left unchanged.
            if (fragment.isAdded() && fragment.containerLayout != null && fragment.requireContext() != null) {
               fragment.containerLayout.removeAllViews();
               actionList.clear();

               for (int i = 0; i < fragment.availableActions.size(); ++i) {
                  String action = (String) fragment.availableActions.get(i);
                  TextView actionView = new TextView(fragment.requireContext());
                  actionView.setText(action);
                  actionView.setTextSize(14.0F);
                  // Sizes are given in dp and scaled by density. At density 2.0 this gives 32 px
                  // side padding, a 96 px height and a 16 px end margin. Gravity 17 is CENTER and
                  // width -2 is WRAP_CONTENT.
                  actionView.setGravity(17);
                  actionView.setPadding((int)(16.0F * fragment.getResources().getDisplayMetrics().density), 0, (int)(16.0F * fragment.getResources().getDisplayMetrics().density), 0);
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int)(48.0F * fragment.getResources().getDisplayMetrics().density));
                  params.setMarginEnd((int)(8.0F * fragment.getResources().getDisplayMetrics().density));
                  actionView.setLayoutParams(params);
                  // The chip equal to searchQuery gets the selected background, surface-colored
                  // text and bold style (1); the others use the normal background and regular
                  // style (0).
                  if (action.equals(fragment.searchQuery)) {
                     actionView.setBackgroundResource(R.drawable.action_button_selected_background);
                     actionView.setTextColor(fragment.getResources().getColor(R.color.colorSurface, null));
                     actionView.setTypeface(null, 1);
                  } else {
                     actionView.setBackgroundResource(R.drawable.action_button_background);
                     actionView.setTextColor(fragment.getResources().getColor(R.color.colorOnSurface, null));
                     actionView.setTypeface(null, 0);
                  }

                  actionView.setOnClickListener(new ClickActionHandler(fragment, (byte) 0));
                  fragment.containerLayout.addView(actionView);
                  actionList.add(actionView);
               }
            }

            // Runs whether or not the chips were rebuilt.
            fragment.showMessage(fragment.searchQuery);
            return;
         }
         // The socket work is done in handleSyncSession on whatever thread runs this task.
         case 19:
            handleSyncSession();
            return;
         case 20: {
            JSONArray records = (JSONArray) target;
            FragmentStore store = (FragmentStore) firstArg;
            String teamId = (String) secondArg;

            try {
               // Only JSONException is caught and reported. Other exceptions from the import
               // propagate to the thread running this task.
               LanSyncActivity.importRecords(records, store, teamId);
            } catch (JSONException e) {
               CrashReporter.report("LAN 同步数据解析失败", e);
            }

            return;
         }
         // Asks whether to continue a sync over the old plaintext protocol while another thread
         // waits on the latch. Continue passes both the flag and the latch to its listener, while
         // Cancel receives only the latch, so accepted is left as the caller set it. This case
         // must run on the UI thread.
         case 21: {
            SyncClientTask clientTask = (SyncClientTask) target;
            AtomicBoolean accepted = (AtomicBoolean) firstArg;
            CountDownLatch latch = (CountDownLatch) secondArg;
            AlertBuilder builder = new AlertBuilder(clientTask.activity);
            AlertParams params = (AlertParams) builder.params;
            params.title = "旧版协议同步（明文）";
            params.message = "对方设备为旧版本，本次同步将【未加密】传输数据。\n仅当对方设备与当前网络均可信时才继续。";
            builder.setPositiveButton("继续（明文）", new ClickActionListener(accepted, latch, (byte) 6));
            builder.setNegativeButton("取消", new DialogClickHandler(latch, (byte) 2));
            builder.create();
            builder.show();
            return;
         }
         case 22: {
            AtomicBoolean cancelled = (AtomicBoolean) target;
            FutureResult future = (FutureResult) firstArg;
            LazyInitTask task = (LazyInitTask) secondArg;
            // A task cancelled before it runs leaves the future untouched. Otherwise the future is
            // completed with null on success, or with any Throwable from produce().
            if (!cancelled.get()) {
               try {
                  task.produce();
                  future.set(null);
               } catch (Throwable e) {
                  future.setException(e);
               }
            }

            return;
         }
         case 23: {
            MainActivity activity = (MainActivity) target;
            Product product = (Product) firstArg;
            String barcode = (String) secondArg;
            // A lookup result that arrives after the activity is finishing or destroyed is
            // discarded before any view is touched.
            if (activity.isFinishing() || activity.isDestroyed()) {
               return;
            }

            if (product != null) {
               activity.beginRequest();
               activity.setBatchName(product.productName);
               activity.shelfLifeInput.setText(String.valueOf(product.shelfLifeDays));
               TextView returnableView = activity.quantityInput;
               // The input filters are removed while the returnable text is set, then restored, so
               // the filters do not reject or trim programmatic text.
               InputFilter[] filters = returnableView.getFilters();
               returnableView.setFilters(new InputFilter[0]);
               returnableView.setText(product.returnable);
               returnableView.setFilters(filters);
               // A null or empty category falls back to "其他".
               if (product.category != null && !product.category.isEmpty()) {
                  activity.setCategory(product.category);
               } else {
                  activity.setCategory("其他");
               }

               activity.barcodeInput.setError(null);
               activity.hintText.setVisibility(8);
               // A follow-up ActivityTask (code 4) is posted 280 ms later on the main looper.
               activity.focusInputField(true);
               (new Handler(Looper.getMainLooper())).postDelayed(new ActivityTask(activity, (byte) 4), 280L);
            } else {
               activity.hintText.setVisibility(0);
               // 提示条淡入并上移
               View hint = activity.hintText;
               // Any running hint animation is cancelled first, so a second miss restarts the
               // fade-in from zero alpha.
               hint.animate().cancel();
               hint.setAlpha(0.0F);
               // The hint starts 16 dp below its place and rises while fading in over 300 ms; at
               // density 3.0 that is 48 px.
               hint.setTranslationY(16.0F * hint.getResources().getDisplayMetrics().density);
               hint.animate().alpha(1.0F).translationY(0.0F).setDuration(300L).setInterpolator(ActivityChecks.decelerateInterpolator).start();
               activity.barcodeInput.setError("请核对条码是否正确。");
               ActivityChecks.shake(activity.barcodeInput);
               activity.setBatchName("");
               activity.shelfLifeInput.setText("");
               activity.quantityInput.setText("");
               activity.focusInputField(false);
               // After a miss the form is cleared and focus moves, and the barcode is passed to
               // lookupBarcode with true.
               activity.lookupBarcode(barcode, true);
            }

            Bound pending = activity.parsedBarcode;
            // The pending scan result is cleared before it is applied, so it is used at most once,
            // whether or not a product was found.
            activity.parsedBarcode = null;
            if (pending != null) {
               activity.applyProductionFromScan(pending);
               activity.applyExpiryFromScan(pending);
            }

            return;
         }
         case 24: {
            MainActivity activity = (MainActivity) target;
            ScrollView scrollView = (ScrollView) firstArg;
            View anchor = (View) secondArg;
            // Scrolls so the anchor sits 12 dp below the top, clamped at 0. For example, top 20 px
            // with 36 px of margin gives max(0, -16) = 0.
            scrollView.smoothScrollTo(0, Math.max(0, anchor.getTop() - activity.dpToPx(12)));
            return;
         }
         // Shows a non-cancellable loading dialog, then starts the update download via
         // AsyncTasks.runTask. Two DialogCallback variants (0 and 1) each receive the loading
         // dialog. The previous dialog is dismissed last, after the loading dialog is already
         // showing.
         case 25: {
            TaskScheduler2 host = (TaskScheduler2) target;
            String url = (String) firstArg;
            Dialog previousDialog = (AlertDialog) secondArg;
            MainActivityWithNav activity = (MainActivityWithNav) host.activity;
            // findViewById on the dialog may return null before the layout is set up, hence the
            // null check below.
            AlertDialog.Builder mBuilder = (new AlertDialog.Builder(activity, R.style.Theme_Material3_DayNight_NoActionBar)).setView(R.layout.dialog_loading_spinner).setCancelable(false);
            AlertDialog loadingDialog = mBuilder.create();
            loadingDialog.show();

            TextView tvTitle = (TextView) loadingDialog.findViewById(R.id.tvLoadingMessage);
            if (tvTitle != null) {
               tvTitle.setText(activity.getString(R.string.dialog_msg_loading_update));
            }

            AsyncTasks.runTask(new DelegatingCallback(activity, url, (byte) 26),
                    new DialogCallback(activity, loadingDialog, (byte) 0),
                    new DialogCallback(activity, loadingDialog, (byte) 1));
            previousDialog.dismiss();
            return;
         }

         case 26: {
            SyncTracker tracker = (SyncTracker) target;
            TeamFragmentTask task = (TeamFragmentTask) firstArg;
            String key = (String) secondArg;
            // The key is recorded whether task.run() completes or throws an Exception, and the
            // exception is swallowed. A non-Exception Throwable skips the record and propagates.
            try {
               task.run();
               tracker.record(key);
            } catch (Exception e) {
               tracker.record(key);
            }

            return;
         }
         case 27: {
            OfflineOperationQueue queue = (OfflineOperationQueue) target;
            ArrayList operations = (ArrayList) firstArg;
            OfflineOperationQueue.ProcessCallback callback = (OfflineOperationQueue.ProcessCallback) secondArg;
            // Starts processing the queued operations from index 0, with the callback passed
            // through.
            queue.processAt(operations, 0, true, 0, callback);
            return;
         }
         case 28: {
            CountDownTimer[] timers = (CountDownTimer[]) target;
            TextView label = (TextView) firstArg;
            FragmentActivity host = (FragmentActivity) secondArg;
            // The one-element array is a mutable holder shared with the caller. The running timer
            // is cancelled before a new one is stored, so only one countdown writes to the label;
            // start() returns the timer itself.
            if (timers[0] != null) {
               timers[0].cancel();
            }

            timers[0] = new CountdownTicker(label, host).start();
            return;
         }
         default: {
            ParseManager manager = (ParseManager) target;
            String teamId = (String) firstArg;
            MemberCallback callback = (MemberCallback) secondArg;

            try {
               // Sends the team id together with this device's id to the cloud function.
               HashMap<String, Object> params = new HashMap<>();
               params.put("teamId", teamId);
               params.put("deviceId", manager.getDeviceId());
               // ParseCloud.callFunction is the blocking form and runs on the current thread, so
               // this task must not run on the main thread.
               HashMap<String, Object> team = (HashMap) ParseCloud.callFunction("getTeamById", params);
               // Only a non-null result reaches the callback.
               if (team != null) {
                  callback.onSuccess(team);
               } else {
                  manager.context.getString(R.string.parse_error_team_not_found);
               }
            } catch (Exception e) {
               manager.context.getString(R.string.parse_error_team_not_found_with_msg, e.getMessage());
            }
         }
      }
   }
}
