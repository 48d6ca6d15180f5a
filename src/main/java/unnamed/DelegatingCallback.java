/*
 * Bundles two captured objects and a kind code into one object that can serve as any of many
 * unrelated single-method callbacks. Each method casts first and second to the types it needs.
 * Some methods combine the two, such as running two consumers in turn or feeding one function's
 * result into another. Others switch on kind to choose among several behaviors of the same method.
 * Whoever builds an instance must pass objects whose types match the method that will be invoked
 * and, for switching methods, the matching kind, or the call fails with a ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;
import cn.ixmetec.hxhcheck.AppDatabase_Impl;
import cn.ixmetec.hxhcheck.BatchHistoryActivity;
import cn.ixmetec.hxhcheck.MainActivityWithNav;

import com.parse.ParseCloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.time.chrono.ChronoZonedDateTime;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import org.apache.commons.collections4.bloomfilter.BitMaps;
import org.apache.commons.collections4.bloomfilter.CellExtractor;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOBooleanSupplier;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntFunction;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.json.JSONObject;

public final class DelegatingCallback implements IOSupplier, CellExtractor.CellPredicate, FailableIntFunction, CompletionListener, Callback3, BarcodeListener, SuccessListener, InputCallback, FailableBooleanSupplier, IOBooleanSupplier, Functions.FailableSupplier, Functions.FailableRunnable, IOBiConsumer, IOQuadFunction, IOTriConsumer, IOTriFunction, CompleterResolver, Function2, UserIdCallback, CredentialsCallback, AnimationListener, CameraInfoCallback {
   /**
    * Selects the branch in call, get, getAsBoolean and test; methods without a switch ignore it,
    * and andThen copies it into the composed instance.
    */
   public final byte kind;
   public final Object first;
   public final Object second;

   public DelegatingCallback(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public void onBarcode(final String text) {
      ItemFragment fragment = (ItemFragment)this.first;
      final String pattern = (String)this.second;
      // Does nothing unless the fragment is attached, so a scan that arrives after the fragment is
      // removed touches no views.
      if (fragment.isAdded()) {
         // Splits the scanned text using the pattern; an empty part leaves the matching input
         // unchanged rather than clearing it.
         SplitResult result = BarcodeRules.split(text, pattern);
         String secondary = result.secondary;
         String primary = result.primary;
         if (!primary.isEmpty()) {
            fragment.primaryInput.setText(primary);
         }

         if (!secondary.isEmpty()) {
            fragment.secondaryInput.setText(secondary);
         }

         // Submits automatically only when the primary part is present and the secondary part
         // passes BarcodeRules.isComplete; otherwise the user has to finish the input.
         if (!primary.isEmpty() && BarcodeRules.isComplete(secondary)) {
            fragment.submit();
         }
      }
   }

   @Override
   public void accept(Object value1, Object value2) throws IOException {
      ((IOBiConsumer)this.first).accept(value1, value2);
      ((IOBiConsumer)this.second).accept(value1, value2);
   }

   @Override
   public void accept(Object value1, Object value2, Object value3) throws IOException {
      ((IOTriConsumer)this.first).accept(value1, value2, value3);
      ((IOTriConsumer)this.second).accept(value1, value2, value3);
   }

   @Override
   public Object apply(int index) throws Throwable {
      return ((FailableFunction)this.first).apply(((Object[])this.second)[index]);
   }

   /**
    * The composition of this function, as an IOTriFunction or IOQuadFunction, with after.
    */
   @Override
   public DelegatingCallback andThen(IOFunction after) {
      // This instance becomes first, so the apply methods below run it before after.
      return new DelegatingCallback(this, after, this.kind);
   }

   @Override
   public Object apply(Object value1, Object value2, Object value3) throws IOException {
      // Applies the wrapped three-argument function, then passes its result to the function in
      // second; the four-argument apply below does the same.
      return ((IOFunction)this.second).apply(((IOTriFunction)this.first).apply(value1, value2, value3));
   }

   @Override
   public Object apply(Object value1, Object value2, Object value3, Object value4) throws IOException {
      return ((IOFunction)this.second).apply(((IOQuadFunction)this.first).apply(value1, value2, value3, value4));
   }

   @Override
   public Object call() throws IOException {
      // Imports products for the activity, from a content Uri for kind 25 and from a file path for
      // any other kind, and returns the count from FileLoader.importProducts.
      byte kind = this.kind;
      Object second = this.second;
      Context context = (MainActivityWithNav)this.first;
      switch(kind) {
         case 25: {
            Uri uri = (Uri)second;
            int mode = MainActivityWithNav.DEFAULT_STATE;
            InputStream stream = context.getContentResolver().openInputStream(uri);
            Integer count;
            // The stream is closed on both paths: on failure a close error is attached as
            // suppressed and the original exception is rethrown.
            try {
               count = FileLoader.importProducts(context, stream, null);
            } catch (Throwable e) {
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (Throwable closeError) {
                     e.addSuppressed(closeError);
                  }
               }

               throw e;
            }

            stream.close();
            return count;
         }
         default: {
            String path = (String)second;
            int mode = MainActivityWithNav.DEFAULT_STATE;
            // try-with-resources closes the file stream whether or not the import throws.
            try (FileInputStream stream = new FileInputStream(path)) {
               return FileLoader.importProducts(context, stream, null);
            }
         }
      }
   }

   @Override
   public void onUserId(String userId) {
      MemberManagementActivity activity = (MemberManagementActivity)this.first;
      CompletionAction action = (CompletionAction)this.second;
      int mode = MemberManagementActivity.DEFAULT_MODE;
      HashMap params = new HashMap();
      params.put("teamId", activity.teamId);
      params.put("deviceId", activity.deviceId);
      params.put("userId", userId);
      // The cloud call runs in the background; its result goes to a NotificationCallbackHandler
      // holding the activity and the completion action.
      ParseCloud.callFunctionInBackground("unbindTeamWebhookConfig", params, new NotificationCallbackHandler(activity, action, (byte)1));
   }

   @Override
   public void onCameraInfo(CameraDetails details) {
      CameraController controller = (CameraController)this.first;
      ImageFormat2 format;
      // YUV is used only when the option is enabled and the camera reports YUV support; any other
      // combination falls back to the default format.
      if (((CameraOptions)this.second).yuvOption.isEnabled() && details.yuvSupported) {
         format = ImageFormat2.YUV;
      } else {
         format = ImageFormat2.DEFAULT;
      }

      ImagePipeline pipeline = controller.pipeline;
      // The stop flag is set and the worker passed to stopThread on every call, but restart is
      // called only when the chosen format differs from the current one.
      ThreadUtils.setFlag((AtomicBoolean)pipeline.stopped, true);
      ThreadUtils.stopThread((Thread)pipeline.worker);
      if ((ImageFormat2)pipeline.format != format) {
         pipeline.format = format;
         pipeline.restart(pipeline.source);
      }
   }

   @Override
   public void onCredentials(String adminName, String adminPassword) {
      MemberManagementActivity activity = (MemberManagementActivity)this.first;
      JSONObject member = (JSONObject)this.second;
      int mode = MemberManagementActivity.DEFAULT_MODE;
      // Reads the stored user id with an empty default; a blank id or a failed
      // ensureTempUserSession skips the cloud call and shows a toast instead.
      String userId = PreferenceHelper.getPreferences(activity).getString("user_id", "");
      if (userId != null && !userId.trim().isEmpty() && ParseManager.getInstance().ensureTempUserSession(activity.teamId, userId)) {
         HashMap params = new HashMap();
         params.put("teamId", activity.teamId);
         // optString yields an empty string when the member JSON has no userId, so the request is
         // still sent in that case.
         params.put("memberUserId", member.optString("userId"));
         params.put("adminName", adminName);
         params.put("adminPassword", adminPassword);
         params.put("deviceId", activity.deviceId);
         params.put("userId", userId);
         ParseCloud.callFunctionInBackground("removeTeamMember", params, new TeamCredentialCallback(activity, (byte)2));
      } else {
         ToastUtil.show(activity, activity.getString(2131888734));
      }
   }

   @Override
   public void onInput(String name) {
      MemberCardHolder dialog = (MemberCardHolder)this.first;
      String deviceId = (String)this.second;
      // Reaches the hosting fragment through the dialog's adapter and saves the new name for this
      // device under the action rename.
      DateBarcodeFragment fragment = (DateBarcodeFragment)dialog.adapter.host;
      fragment.saveDevice("rename", deviceId, name, fragment.getString(2131886980));
   }

   @Override
   public void onAnimation(AnimationSource source) {
      // Ignores the source it is given and reports the captured holder to the delegate listener
      // instead.
      AnimationHolder holder = (AnimationHolder)this.first;
      ((AnimationListener)this.second).onAnimation(holder);
   }

   @Override
   public Object get() throws IOException {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
         case 0:
            return ((AgeFileFilter)first).accept((Path)second, null);
         case 10:
            return ((EmptyFileFilter)first).accept((Path)second, null);
         case 14:
            return Functions.apply((Functions.FailableFunction)first, second);
         case 16:
            return ((HiddenFileFilter)first).accept((Path)second, null);
         case 19:
            return ((IOFunction)first).apply(((IOSupplier)second).get());
         default:
            return ((IOFunction)first).apply(((Supplier)second).get());
      }
   }

   @Override
   public boolean getAsBoolean() throws IOException {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
         case 11:
            return Failable.test((FailablePredicate)first, second);
         case 12:
            return PathUtils.isNewer(((File)first).toPath(), (ChronoZonedDateTime)second);
         default:
            return Functions.test((Functions.FailablePredicate)first, second);
      }
   }

   @Override
   public void onCompleted() {
      LegacyLoadCallback callback = (LegacyLoadCallback)this.first;
      SyncRequest request = (SyncRequest)this.second;
      // Reaches the batch DAO through the callback's owning activity, then runs an
      // OfflineDatabaseTask for the request id through DbTransactions.run on that DAO's database.
      TypedDelegate delegate = ((BatchHistoryActivity)callback.owner).productBatchDao;
      int id = request.id;
      DbTransactions.run((AppDatabase_Impl)delegate.target, false, true, new OfflineDatabaseTask(id, (byte)0));
   }

   @Override
   public void onSuccess(Object result) {
      Context context = (BatchHistoryActivity)this.first;
      Dialog dialog = (AlertDialog)this.second;
      Boolean succeeded = (Boolean)result;
      int flags = BatchHistoryActivity.NO_FLAGS;
      // The dialog is dismissed on both outcomes; only a false result adds a toast, shown briefly
      // since 0 is Toast.LENGTH_SHORT.
      dialog.dismiss();
      // Unboxing throws NullPointerException if the result is null.
      if (!succeeded) {
         Toast.makeText(context, context.getString(2131886514), 0).show();
      }
   }

   @Override
   public Object resolve(FutureResult completer) {
      Executor executor = (Executor)this.first;
      LazyInitTask task = (LazyInitTask)this.second;
      // The same AtomicBoolean goes to the FlagSetter that listens for cancellation of the
      // completer and to the SwitchTask that runs the task, linking the two.
      AtomicBoolean cancelled = new AtomicBoolean(false);
      completer.addCancellationListener(new FlagSetter(cancelled, (byte)0), DirectExecutor.INSTANCE);
      executor.execute(new SwitchTask(cancelled, completer, task, (byte)22));
      return "setForegroundAsync";
   }

   @Override
   public void run() {
      // Functions.accept rethrows any checked exception from the consumer unchecked, which lets
      // run declare no checked exceptions.
      Functions.accept((Functions.FailableConsumer)this.first, this.second);
   }

   @Override
   public boolean test(int index, int count) {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
         case 1:
            int[] max = (int[])second;
            int[] cells;
            try {
               // Reads the private cells array reflectively; an access failure is rethrown
               // unchecked because test cannot throw checked exceptions.
               cells = (int[])FieldUtils.readField(first, "cells", true);
            } catch (IllegalAccessException e) {
               throw new IllegalStateException(e);
            }
            // For example, cells[index] 7 and count 3 give 2, which replaces a minimum of 5; once
            // the minimum is 0 the false result stops the scan.
            int insertions = cells[index] / count;
            if (insertions < max[0]) {
               max[0] = insertions;
            }
            return max[0] > 0;
         default:
            int[] lowest = (int[])second;
            // Only indices whose bit is set count: index 70 checks long 1 with bit 1L << 6.
            // Returning true always means every cell is visited.
            if ((((long[])first)[BitMaps.getLongIndex(index)] & BitMaps.getLongBit(index)) != 0L) {
               lowest[0] = lowest[0] <= count ? lowest[0] : count;
            }
            return true;
      }
   }
}
