/*
 * Runs one of several deferred jobs, picked by the action byte: update checks, a LAN sync dialog,
 * scanner results, team messages and notification settings. Action 0 probes an update download
 * link with a HEAD request, and action 1 asks the server for update details. Both store what they
 * learn on the shared AppUpdateManager and report back by posting FinishTask or UpdateCallbackTask
 * through runOnUiThread. Actions 2 to 4 drive UI objects directly. Each branch casts target and
 * payload to its own types, so the constructor must pair the action with matching objects or run
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.pm.PackageInfoCompat;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import com.parse.ParseException;

import java.io.File;
import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public final class AppUpdateTask implements Runnable {
   /**
    * Chooses the branch in run: 0 to 4 have their own cases, and every other value, negatives
    * included, goes to the default settings branch.
    */
   public final byte action;
   /**
    * The object the branch acts on, cast per action: AppUpdateManager for 0 and 1,
    * EnhancedLanSyncActivity for 2, SmartBarcodeScannerActivity for 3, TeamFragment for 4,
    * SettingsHolder otherwise.
    */
   public final Object target;
   /**
    * Per-action data: a URL string for 0, an UpdateCallback for 1, a DateResult for 3 and a text
    * string for the other branches.
    */
   public final Object payload;
   /**
    * Its meaning changes per action; for example, action 0 passes it on to the download handlers
    * and action 2 uses it to choose between two dialog layouts.
    */
   public final boolean flag;

   public AppUpdateTask(byte action, Object target, Object payload, boolean flag) {
      this.action = action;
      this.target = target;
      this.payload = payload;
      this.flag = flag;
   }

   /**
    * Same as the first constructor with the parameters reordered, but the payload can only be a
    * String here.
    */
   public AppUpdateTask(Object target, boolean flag, String payload, byte action) {
      this.action = action;
      this.target = target;
      this.flag = flag;
      this.payload = payload;
   }

   /**
    * Always builds action 2; the third argument is not stored, and payload becomes the detail text
    * for the LAN sync dialog.
    */
   public AppUpdateTask(EnhancedLanSyncActivity activity, boolean flag, String ignored, String payload) {
      this.action = 2;
      this.target = activity;
      this.flag = flag;
      this.payload = payload;
   }

   public final void run() {
      byte action = this.action;
      HttpURLConnection connection = null;
      Object payload = this.payload;
      boolean flag = this.flag;
      Object target = this.target;
      switch(action) {
         case 0: {
            // Checks the download link with a HEAD request before using it
            AppUpdateManager manager = (AppUpdateManager)target;
            String url = (String)payload;
            Context context = manager.appContext;
            try {
               // A HEAD request returns headers only, so the status, type and length can be read
               // without downloading the file body.
               connection = manager.openConnection2(url, 0L, "HEAD");
               int responseCode = connection.getResponseCode();
               String contentType = connection.getContentType();
               long contentLength = connection.getContentLengthLong();
               // Both 200 and 206 (partial content) count as success. Any other code goes to
               // isBadResponse, which picks between promptDownload and a failure message that
               // carries the numeric code, for example 404.
               if (responseCode != 200 && responseCode != 206) {
                  if (AppUpdateManager.isBadResponse(responseCode, url, contentType)) {
                     manager.promptDownload(url, context.getString(2131888955), flag);
                  } else {
                     manager.handleDownloadFailure(context.getString(2131888964, Integer.valueOf(responseCode)), flag);
                  }
               } else if (AppUpdateManager.isHtmlContentType(contentType)) {
                  manager.promptDownload(url, context.getString(2131888954), flag);
               } else {
                  // A length of 0, or -1 when the server sends none, leaves the expectedFileSize
                  // that was stored earlier in place.
                  if (contentLength > 0L) {
                     manager.expectedFileSize = contentLength;
                  }

                  manager.primaryUrl = url;
                  // FinishTask mode 0 is posted to the UI thread only after primaryUrl and the
                  // size are stored.
                  manager.activity.runOnUiThread(new FinishTask(manager, (byte)0));
               }
            } catch (Exception e) {
               // Any failure while connecting or reading headers is logged and reported through
               // handleDownloadFailure with the exception message.
               Log.e("AppUpdateManager", "\u9a8c\u8bc1\u4e0b\u8f7d\u94fe\u63a5\u5931\u8d25", e);
               manager.handleDownloadFailure(context.getString(2131888930, e.getMessage()), flag);
            } finally {
               // Disconnect runs on every path, and its own errors are swallowed so they cannot
               // replace the outcome that was already reported.
               if (connection != null) {
                  try {
                     connection.disconnect();
                  } catch (Exception ignored) {
                  }
               }
            }
            return;
         }
         case 1: {
            AppUpdateManager manager = (AppUpdateManager)target;
            UpdateCallback callback = (UpdateCallback)payload;
            Activity activity = manager.activity;
            Context context = manager.appContext;
            try {
               // The check stops with a failure message before any network use when ParseManager
               // is missing or not initialized.
               ParseManager instance = ParseManager.getInstance();
               if (instance == null || !instance.initialized) {
                  manager.notifyCheckFailed(context.getString(2131888948), callback);
                  return;
               }

               // If the network probe itself throws, the exception is only logged and the check
               // goes ahead as if the network were up.
               try {
                  if (!instance.isNetworkAvailable(3000)) {
                     manager.notifyCheckFailed(context.getString(2131888946), callback);
                     return;
                  }
               } catch (Exception e) {
                  Log.w("AppUpdateManager", "", e);
               }

               PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
               // On API 28 and above, the long version code is read through PackageInfoCompat and
               // then cast to int, which keeps only its low 32 bits; older versions use the int
               // field.
               int versionCode = (int) (Build.VERSION.SDK_INT >= 28 ? PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode);
               JSONObject request = new JSONObject();
               request.put("currentVersionCode", versionCode);
               request.put("platform", "android");
               // The request carries currentVersionCode and the platform name "android", and the
               // cloud function's JSON reply is turned into a map for the lookups below.
               HashMap result = AppUpdateManager.jsonToMap(AppUpdateManager.callParseFunction("checkAppUpdate", request));
               Object hasUpdate = result.get("hasUpdate");
               // hasUpdate may arrive as a Boolean or as text. Text counts as true only when
               // Boolean.parseBoolean accepts it, so "TRUE" is true, while "yes" or a missing key
               // is false.
               if (hasUpdate == null ? false
                     : hasUpdate instanceof Boolean ? ((Boolean)hasUpdate).booleanValue()
                     : Boolean.parseBoolean(hasUpdate.toString())) {
                  Object versionName = result.get("versionName");
                  // Missing text fields become empty strings rather than null, so the isEmpty
                  // checks and validation below always get a string.
                  manager.versionName = versionName == null ? "" : versionName.toString();
                  manager.versionCode = AppUpdateManager.getVersionCode(result);
                  Object downloadUrl = result.get("downloadUrl");
                  manager.primaryUrl = downloadUrl == null ? "" : downloadUrl.toString();
                  Object backupUrl = result.get("backupUrl");
                  manager.backupUrl = backupUrl == null ? "" : backupUrl.toString();
                  Object description = result.get("description");
                  manager.updateNotes = description == null ? "" : description.toString();
                  Object forceUpdate = result.get("forceUpdate");
                  // forceUpdate follows the same Boolean-or-text rule and sets killAfterInstall.
                  manager.killAfterInstall = forceUpdate != null
                        ? forceUpdate instanceof Boolean ? ((Boolean)forceUpdate).booleanValue()
                        : Boolean.parseBoolean(forceUpdate.toString()) : false;
                  Object checksum = result.get("checksum");
                  String checksumText;
                  if (checksum == null) {
                     checksumText = "";
                  } else {
                     checksumText = checksum.toString();
                  }

                  manager.expectedChecksum = checksumText;
                  if (checksumText.isEmpty()) {
                     Object fallbackChecksum = result.get("");
                     manager.expectedChecksum = fallbackChecksum == null ? "" : fallbackChecksum.toString();
                  }

                  Object algorithm = result.get("checksumAlgorithm");
                  // When there is no checksumAlgorithm entry, the name defaults to "sha256" before
                  // it is normalized.
                  manager.checksumAlgorithm = AppUpdateManager.normalizeAlgorithm(algorithm != null ? algorithm.toString() : "sha256");
                  manager.expectedFileSize = AppUpdateManager.getFileSize(result);
                  // Header values kept from an earlier download are cleared before the new URLs
                  // are used.
                  manager.userAgent = "";
                  manager.cookie = "";
                  manager.referer = "";
                  // Runs only after the new URLs, checksum and size are in place on the manager.
                  manager.restorePartialDownload();
                  // The manager fields are already set when validation runs; anything it throws is
                  // caught below and reported as a failed check.
                  AppUpdateManager.validateUrl(manager.primaryUrl);
                  String backup = manager.backupUrl;
                  // The backup URL is optional, so a null or empty one is not validated.
                  if (backup != null && !backup.isEmpty()) {
                     AppUpdateManager.validateUrl(manager.backupUrl);
                  }

                  manager.checksumAlgorithm.toUpperCase(Locale.US);
                  manager.expectedChecksum.getClass();
                  if (manager.hasCachedApk) {
                     File cachedFile = manager.cachedFile;
                     if (cachedFile != null) {
                        cachedFile.getAbsolutePath();
                     }
                  }

                  boolean forced = manager.killAfterInstall;
                  // The found-update callback is posted first and is told whether the update is
                  // forced.
                  activity.runOnUiThread(new UpdateCallbackTask(callback, forced));
                  // With flag set and no forced update, the task ends after the callback; in every
                  // other case FinishTask mode 5 is posted as well. For example, flag true with
                  // forceUpdate true still posts it.
                  if (flag && !manager.killAfterInstall) {
                     return;
                  }

                  activity.runOnUiThread(new FinishTask(manager, (byte)5));
                  return;
               }

               // Reached only when hasUpdate is false, unreadable or missing; the one-argument
               // callback reports that no update was found.
               activity.runOnUiThread(new UpdateCallbackTask(callback));
            } catch (PackageManager.NameNotFoundException e) {
               Log.e("AppUpdateManager", "\u83b7\u53d6\u5e94\u7528\u7248\u672c\u4fe1\u606f\u5931\u8d25", e);
               manager.notifyCheckFailed(context.getString(2131888967), callback);
            } catch (ParseException e) {
               Log.e("AppUpdateManager", "", e);
               // If the exception has no message, a fixed string is used as the format argument
               // instead.
               manager.notifyCheckFailed(context.getString(2131888929,
                     e.getMessage() == null ? context.getString(2131888928) : e.getMessage()), callback);
            } catch (Exception e) {
               Log.e("AppUpdateManager", "\u68c0\u67e5\u66f4\u65b0\u65f6\u53d1\u751f\u9519\u8bef", e);
               manager.notifyCheckFailed(context.getString(2131888929,
                     e.getMessage() == null ? context.getString(2131888928) : e.getMessage()), callback);
            }
            return;
         }
         case 2: {
            EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity)target;
            String detail = (String)payload;
            SecureRandom random = EnhancedLanSyncActivity.RAND;
            // The layout is inflated with no parent and set as the builder's view. Cancelable is
            // off, so back presses and taps outside do not dismiss the dialog.
            View dialogView = activity.getLayoutInflater().inflate(2131492991, null);
            AlertBuilder builder = new AlertBuilder(activity, 2131951970);
            builder.setView(dialogView);
            ((AlertParams)builder.params).cancelable = false;
            TextView titleView = (TextView)dialogView.findViewById(2131297665);
            TextView ssidView = (TextView)dialogView.findViewById(2131297658);
            TextView detailView = (TextView)dialogView.findViewById(2131297711);
            TextView hintView = (TextView)dialogView.findViewById(2131297699);
            CardView statusCard = (CardView)dialogView.findViewById(2131297544);
            View statusPanel = dialogView.findViewById(2131297397);
            Button primaryButton = (Button)dialogView.findViewById(2131296431);
            Button secondaryButton = (Button)dialogView.findViewById(2131296428);
            View closeButton = (Button)dialogView.findViewById(2131296411);
            // The dialog is created before the listeners are built, because each listener receives
            // it.
            AlertDialog2 dialog = builder.create();
            String currentSsid = activity.getCurrentSsid();
            // flag chooses between two fillings of the same views. When set, the detail text and
            // both buttons are used; when not set, the stored ssid is shown and the secondary
            // button depends on the detail.
            if (flag) {
               titleView.setText(activity.getString(2131887258));
               ssidView.setText(currentSsid);
               detailView.setText(detail);
               hintView.setText(activity.getString(2131887256));
               statusCard.setCardBackgroundColor(activity.getColor(2131100849));
               // 0 is View.VISIBLE.
               statusPanel.setVisibility(0);
               primaryButton.setText(activity.getString(2131887246));
               primaryButton.setOnClickListener(new LanSyncActionListener(activity, dialog, detail, (byte)0));
               secondaryButton.setText(activity.getString(2131887245));
               secondaryButton.setVisibility(0);
               secondaryButton.setOnClickListener(new LanSyncButtonListener(activity, dialog, (byte)0));
            } else {
               titleView.setText(activity.getString(2131887257));
               titleView.setTextColor(activity.getColor(2131099910));
               ssidView.setText(currentSsid);
               String ssid = activity.ssid;
               // A null activity.ssid falls back to a fixed string.
               detailView.setText(ssid == null ? activity.getString(2131887461) : ssid);
               hintView.setText(activity.getString(2131887255));
               statusCard.setCardBackgroundColor(activity.getColor(2131100875));
               statusPanel.setVisibility(0);
               primaryButton.setText(activity.getString(2131887244));
               primaryButton.setOnClickListener(new LanSyncButtonListener(activity, dialog, (byte)1));
               // The secondary action is offered only when the detail is non-empty; otherwise the
               // button is GONE (8) and takes no space.
               if (detail != null && !detail.isEmpty()) {
                  secondaryButton.setText(activity.getString(2131887243));
                  secondaryButton.setVisibility(0);
                  secondaryButton.setOnClickListener(new LanSyncActionListener(activity, dialog, detail, (byte)1));
               } else {
                  secondaryButton.setVisibility(8);
               }
            }

            // The close button gets listener mode 2 in both layouts.
            closeButton.setOnClickListener(new LanSyncButtonListener(activity, dialog, (byte)2));
            DialogManager.prepare(dialog);
            dialog.show();
            return;
         }
         case 3: {
            SmartBarcodeScannerActivity activity = (SmartBarcodeScannerActivity)target;
            DateResult dateResult = (DateResult)payload;
            int noFlags = SmartBarcodeScannerActivity.NO_FLAGS;
            // The result is shown first; with flag set, the status line is then overwritten with a
            // fixed message.
            activity.showResult(dateResult);
            if (flag) {
               activity.statusText.setText(activity.getString(2131886176));
            }
            return;
         }
         case 4: {
            TeamFragment fragment = (TeamFragment)target;
            String message = (String)payload;
            // The progress dialog is dismissed before any message. With flag set the message is
            // shown as it is; otherwise it is inserted into a format string.
            fragment.dismissProgressDialog();
            if (flag) {
               fragment.showMessage(message);
            } else {
               fragment.showMessage(fragment.getString(2131888374, message));
            }
            return;
         }
         default: {
            // Every action other than 0 to 4 lands here, and the holder's owner must be a
            // TeamNotificationSettingsActivity.
            SettingsHolder callback = (SettingsHolder)target;
            String error = (String)payload;
            TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity)callback.owner;
            activity.isSaving = false;
            // isLoadingData is set only around the setChecked(false) call, so it is true exactly
            // while the switch changes.
            activity.isLoadingData = true;
            activity.reminderSwitch.setChecked(false);
            activity.isLoadingData = false;
            if (flag && error != null && error.contains("")) {
               activity.permissionMissing = true;
               activity.showNotice(activity.getString(2131888807));
               activity.requestPermission();
            } else {
               // Otherwise the enabled state is refreshed from enabledSwitch, and the error text
               // goes into the notice.
               activity.refreshEnabledState(activity.enabledSwitch.isChecked(), false);
               activity.showNotice(activity.getString(2131888790, error));
            }
            return;
         }
      }
   }
}
