/*
 * Carries one deferred action as a Runnable: the kind byte chooses which branch of run() executes,
 * and payload is cast to the type that branch expects. A caller must pair a kind with a matching
 * payload, or the cast throws ClassCastException when the task runs. The branches are unrelated:
 * import result toasts and dialogs, reflective fix-ups of Material widgets, offline queue cleanup,
 * lifecycle events, orientation listening, theme switching, release calls and team screen
 * refreshes. Any kind with no case of its own falls to the default branch, which expects a
 * LegacyLoadCallback payload.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.customview.widget.ViewDragHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.SplashScreenActivity;
import cn.ixmetec.hxhapp.parse.OfflineOperationDao;
import cn.ixmetec.hxhapp.parse.OfflineOperationQueue;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

public final class DeferredTask2 implements Runnable {
    // kind selects which action run() performs on payload
    public final byte kind;
    /**
     * Holds a different type for each kind, and nothing is checked until run() casts it.
     */
    public final Object payload;

    /**
     * The kind and payload are stored exactly as given.
     */
    public DeferredTask2(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The token is not stored; this form always builds the kind 13 theme task, with the theme
     * string as its payload.
     */
    public DeferredTask2(SettingsFragment token, String themeValue) {
        this.kind = 13;
        this.payload = themeValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImportTask task = (ImportTask) this.payload;

                MainActivity activity = task.activity;
                // An error message takes precedence, so a task that has both an error and a result
                // reports only the error.
                if (task.errorMessage != null) {
                    ToastUtil.showError(activity, "导入商品档案失败：" + task.errorMessage, true, 1);
                } else if (task.importResult != null) {
                    // For example, sheet name "Sheet1" adds "（工作表：Sheet1）" to the toast, while a
                    // null or empty name adds nothing.
                    String sheetInfo = task.importResult.sheetName != null && !task.importResult.sheetName.isEmpty() ? "（工作表：" + task.importResult.sheetName + "）" : "";
                    ToastUtil.showSuccess(activity, "成功导入 " + task.importResult.importedCount + " 条商品档案" + sheetInfo);
                    // The failure dialog appears only when at least one record failed; a fully
                    // successful import shows just the toast.
                    if (!task.importResult.errors.isEmpty()) {
                        StringBuilder failureMessage = new StringBuilder();
                        failureMessage.append("以下记录导入失败:\n\n");

                        // Each error entry is cast to String, so an entry of any other type throws
                        // here.
                        for(Object failure : task.importResult.errors) {
                            failureMessage.append((String) failure).append("\n");
                        }

                        // A positive button with a null listener just dismisses the dialog.
                        AlertDialog retrydialog = (new AlertDialog.Builder(activity, 2131951970)).setTitle("导入失败记录").setMessage(failureMessage.toString()).setPositiveButton("确定", null).create();
                        // The styler is attached as the show listener, so it runs once the dialog
                        // is on screen.
                        retrydialog.setOnShowListener(new DialogButtonStyler(task, retrydialog, (byte)2));
                        retrydialog.show();
                    }
                } else {
                    ToastUtil.showSuccess(activity, "导入商品档案完成");
                }
                return;

            case 1:
                FileImportTask task2 = (FileImportTask) this.payload;

                Context context = task2.context;
                // Same reporting order as case 0, but with no dialog for per-record errors.
                if (task2.errorMessage != null) {
                    ToastUtil.showError(context, "导入商品档案失败：" + task2.errorMessage, true, 1);
                } else if (task2.parseResult != null) {
                    String sheetInfo;

                    sheetInfo = task2.parseResult.sheetName != null && !task2.parseResult.sheetName.isEmpty() ? "（工作表：" + task2.parseResult.sheetName + "）" : "";
                    ToastUtil.showSuccess(context, "成功导入 " + task2.parseResult.importedCount + " 条商品档案" + sheetInfo);
                } else {
                    ToastUtil.showSuccess(context, "导入商品档案完成");
                }
                return;

            case 2:
                MaterialButton button = (MaterialButton) this.payload;
                button.requestLayout();
                return;

            case 3:
                com.google.android.material.timepicker.MaterialTimePicker timePicker = (com.google.android.material.timepicker.MaterialTimePicker) this.payload;
                try {
                    // The picker's text-input presenter, when active, has its chips re-checked.
                    Object controller = FieldUtils.readField(timePicker, "activePresenter", true);
                    if (controller != null && controller.getClass().getSimpleName().equals("TimePickerTextInputPresenter")) {
                        MethodUtils.invokeMethod(controller, true, "resetChecked");
                    }
                } catch (ReflectiveOperationException e) {
                    // Reflection failures are rethrown unchecked, because run() cannot declare
                    // checked exceptions.
                    throw new IllegalStateException(e);
                }
                return;

            case 4:
                kotlin.Triple triple = (kotlin.Triple) this.payload;

                FrameContentBinder binder = (FrameContentBinder) triple.getFirst();
                // A null binder skips the bind, and the other two triple elements are never read.
                if (binder != null) {
                    binder.bind((FrameContent) triple.getSecond(), (FrameLayout) triple.getThird(), true);
                }
                return;

            case 5:
                OfflineOperationQueue queue = (OfflineOperationQueue) this.payload;

                try {
                    AppDatabase db = AppDatabase.getInstance(queue.appContext);
                    OfflineOperationDao dao = db.offlineOperationDao();
                    ArrayList types = OfflineOperationQueue.OPERATION_TYPE_NAMES;
                    // Completed operations of the listed types are deleted first, then operations
                    // of those types whose retries passed the limit of 5.
                    dao.deleteCompletedByTypes(types);
                    db.offlineOperationDao().deleteMaxRetriesExceededByTypes(5, types);
                } catch (Exception e) {
                    // Database failures are logged and swallowed, so the cleanup never throws out
                    // of run().
                    Log.e("OfflineOperationQueue", "清理队列失败", e);
                }
                return;

            case 6:
                PersonalNotificationSettingsActivity act = (PersonalNotificationSettingsActivity) this.payload;
                // 触发父容器布局重新计算
                act.timeRow.getParent().requestLayout();
                return;
            case 7:
                IonAnimator ionAnimator = (IonAnimator) this.payload;
                ionAnimator.update();
                return;
            case 8:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.payload;

                androidx.lifecycle.LifecycleRegistry registry = owner.registry;
                // The two checks run in order. With startedCount 0 and createdCount 0, ON_PAUSE is
                // sent and pendingResume is set, so the second check also sends ON_STOP and sets
                // paused. With startedCount 1, ON_STOP fires only if pendingResume was already
                // true.
                if (owner.startedCount == 0) {
                    owner.pendingResume = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }

                if (owner.createdCount == 0 && owner.pendingResume) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.paused = true;
                }
                return;

            case 9:
                MultiTextWatcher watcher = (MultiTextWatcher) this.payload;
                ProductsFragment fragment = (ProductsFragment) watcher.target;
                fragment.refreshAsync();
                return;
            case 10:
                MultiTypeHandler provider = (MultiTypeHandler) this.payload;
                ProductsFragment fr = (ProductsFragment) provider.target;
                fr.startLoading();
                return;
            case 11:
                RotationProvider rotationProvider = (RotationProvider) this.payload;
                // released, listeners and orientationSource are read and changed only under this
                // lock.
                synchronized (rotationProvider.lock) {
                    // Once released, the provider is not restarted.
                    if (rotationProvider.released) {
                        return;
                    }

                    // With no listeners, no orientation listener is created or enabled.
                    if (!rotationProvider.listeners.isEmpty()) {
                        OrientationEventListener listener = rotationProvider.orientationSource;
                        // The listener is created lazily on first need and reused on later runs.
                        if (listener == null) {
                            rotationProvider.orientationSource = new RotationOrientationListener(rotationProvider, rotationProvider.appContext);
                            listener = rotationProvider.orientationSource;
                        }

                        listener.enable();
                        return;
                    }
                }

                return;
            case 12:
                EditText editText = (EditText) this.payload;
                editText.requestFocus();
                return;
            case 13:
                // 应用主题模式
                String theme = (String)this.payload;
                // Switching on a null string throws NullPointerException, so the payload must not
                // be null.
                switch (theme) {
                    case "light"  -> AppLocaleManager.setNightMode(1); // MODE_NIGHT_NO
                    case "dark"   -> AppLocaleManager.setNightMode(2);  // MODE_NIGHT_YES
                    default        -> AppLocaleManager.setNightMode(-1); // MODE_NIGHT_FOLLOW_SYSTEM
                }
                break;
            case 14:
                ResultDispatcher rd = (ResultDispatcher)this.payload;
                // The replace flag is cleared before the settle step, which may post another
                // update.
                rd.replace = false;
                SideSheetBehavior ssb = (SideSheetBehavior) rd.owner;
                try {
                    ViewDragHelper viewdraghelper = (ViewDragHelper) FieldUtils.readField(ssb, "viewDragHelper", true);
                    // While the drag helper is still settling, another update is posted with the
                    // same request id. Otherwise, if the private state field equals 2, the
                    // behavior's internal state is set to that id.
                    if (viewdraghelper != null && viewdraghelper.continueSettling(true)) {
                        rd.postUpdate(rd.requestId);
                    } else if ((Integer) FieldUtils.readField(ssb, "state", true) == 2) {
                        MethodUtils.invokeMethod(ssb, true, "setStateInternal", rd.requestId);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 15:
                ListenerHolder holder = (ListenerHolder) this.payload;
                // Values of a ConcurrentHashMap are iterated without locking, so entries added or
                // removed during the loop may or may not be visited.
                Collection entries = ((ConcurrentHashMap)holder.listeners).values();
                Iterator it = entries.iterator();

                while(it.hasNext()) {
                    ProcessorHolder h = (ProcessorHolder)it.next();

                    // Each fragment's cache is cleared and its loaded flag reset before it
                    // reloads. An exception from one fragment is swallowed, so the others still
                    // reload.
                    try {
                        ProductsFragment frag = h.processor;
                        frag.clearCache();
                        frag.dataLoaded = false;
                        frag.startLoading();
                    } catch (Exception e) {
                    }
                }
                break;
            case 16:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.payload;
                splashScreenActivity.navigateToMain();
                break;
            case 17:
                MemberHost holder2 = (MemberHost) this.payload;
                ArrayMap provider2 = holder2.members;
                // A null member map is skipped; otherwise every Recorder in it is released.
                if (provider2 != null){
                    Collection providers2 = provider2.values();
                    Iterator providerIt = providers2.iterator();
                    while (providerIt.hasNext()) {
                       Recorder sensorProvider = (Recorder) providerIt.next();
                        sensorProvider.release();
                    }
                    break;
                }
                break;
            case 18:
                Releasable h2 = (Releasable) this.payload;
                h2.release();
                break;
            case 19:
                SwipeRefreshLayout layout = (SwipeRefreshLayout) this.payload;
                layout.setRefreshing(false);
                break;
            case 20:
                OverlayAttacher attachView = (OverlayAttacher) this.payload;
                View overlay = attachView.overlayView;
                ViewParent parent = overlay.getParent();
                // The overlay is detached only from a ViewGroup parent, and an overlay with no
                // parent is left as it is.
                if (parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeView(overlay);
                }
                break;
            case 21:
                ((RequestQueue) this.payload).processNext();
                return;
            case 22:
                FutureTask future = (FutureTask) this.payload;
                // A task that has not finished is cancelled with an interrupt; a finished one is
                // left alone.
                if (!future.isDone()) {
                    future.cancel(true);
                    return;
                }
                break;
            case 23:
                TeamFragment fragment1 = (TeamFragment) ((BleCallback) this.payload).target;
                // The confirmation is shown only while the fragment is attached and has an
                // activity.
                if (fragment1.isAdded() && fragment1.getActivity() != null) {
                    fragment1.showLeaveConfirm();
                    return;
                }
                break;
            case 24:
                TeamFragment fragment2 = ((TeamRequestCallback) this.payload).fragment;
                // Cases 24 to 26 do the same work, each reading its fragment from a different
                // callback type.
                fragment2.dismissProgressDialog();
                fragment2.scheduleTeamStatusRefresh();
                break;
            case 25:
                TeamFragment fragment3 = ((ErrorCallback) this.payload).source.host;
                fragment3.dismissProgressDialog();
                fragment3.scheduleTeamStatusRefresh();
                break;
            case 26:
                TeamFragment fragment4 = ((TeamResponseCallback) this.payload).fragment;
                fragment4.dismissProgressDialog();
                fragment4.scheduleTeamStatusRefresh();
                break;
            case 27:
                TeamFragment fragment5 = ((AdminSyncCallback) this.payload).fragment;
                fragment5.dismissProgressDialog();
                fragment5.scheduleTeamStatusRefresh();
                // Cases 27 and 28 also check the team id and set status 7, with text taken from a
                // string resource.
                fragment5.checkTeamId();
                fragment5.updateStatus(7, fragment5.getString(2131888588));
                break;
            case 28:
                TeamFragment fragment6 = ((SyncErrorCallback) this.payload).fragment;
                fragment6.dismissProgressDialog();
                fragment6.scheduleTeamStatusRefresh();
                fragment6.checkTeamId();
                fragment6.updateStatus(7, fragment6.getString(2131888588));
                break;
            default:

                // Any kind not listed above is treated as a LegacyLoadCallback payload.
                TeamLegacyWatchActivity activity2 = (TeamLegacyWatchActivity) ((LegacyLoadCallback) this.payload).owner;
                // The initialized flag is reset and the toggle re-enabled, so the user can try the
                // legacy load again.
                activity2.initialized = false;
                activity2.legacyToggle.setEnabled(true);
                activity2.hintLabel.setText(2131888855);
        }

    }
}
