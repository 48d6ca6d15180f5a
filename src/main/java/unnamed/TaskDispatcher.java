/*
 * Picks one job from kind each time run() is called and casts target to the type that job needs,
 * so a target must match its kind. execute() ignores target and kind and hands the task to a pool
 * shared by every instance. The text-field job walks the view tree recursively from the watched
 * activity's root view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small jobs chosen by kind: 0 focuses the scanner's camera at the middle of its preview, 8 has
 * the text fields of a watched activity's view tree tracked, 22 reports the crash the network
 * kit's handler saved last time. BACKGROUND runs what it is given on a background thread.
 */
public final class TaskDispatcher implements Runnable, Executor {
    /**
     * Its null target and kind -1 fall through to the default case, so run() does nothing here and
     * only execute() is meant to be used.
     */
    public static final TaskDispatcher BACKGROUND = new TaskDispatcher(null, (byte) -1);
    /**
     * A cached pool reuses idle threads and starts new ones as tasks arrive, so tasks are never
     * queued behind one another.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public final Object target;
    public final byte kind;

    public TaskDispatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        POOL.execute(task);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SmartBarcodeScannerActivity activity = (SmartBarcodeScannerActivity) target;
                View preview = activity.previewView;
                // Uses the preview's centre, for example (540.0, 960.0) for a 1080x1920 preview.
                activity.focusAt(preview.getWidth() / 2.0F, preview.getHeight() / 2.0F, false);
                return;
            }
            case 8:
                trackTextFields(((ActivityLayoutListener) target).getRootView2());
                return;
            case 22: {
                CrashReportData handler = (CrashReportData) target;
                // Without a context the preferences cannot be read, so the job is skipped.
                if (handler.context == null) {
                    return;
                }
                SharedPreferences preferences = handler.context.getSharedPreferences(CrashReportData.PREFERENCES, Context.MODE_PRIVATE);
                String crash = preferences.getString(CrashReportData.LAST_CRASH, null);
                if (crash != null) {
                    LinkedHashMap<String, String> event = new LinkedHashMap<>();
                    event.put("crash", crash);
                    HianalyticsHelper.getInstance().onEvent(event, "networkkit_crash");
                    // The saved crash is removed only after it has been reported, so it is sent
                    // once and not again on a later run.
                    preferences.edit().remove(CrashReportData.LAST_CRASH).apply();
                }
                return;
            }
            default:
        }
    }

    private static void trackTextFields(View view) {
        // Each EditText found gets a kind-12 DispatchTask4, run at once on this thread. Any other
        // view that is not a ViewGroup is skipped.
        if (view instanceof EditText) {
            new DispatchTask4((byte) 12, TextInputTracker.shared, view, false).run();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                trackTextFields(group.getChildAt(i));
            }
        }
    }
}
