package unnamed;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the newer WorkManager's work processor: the runners of started work by work id
 * (foreground ones apart), the start tokens of each id, and the listeners told when a runner ends.
 */
public final class WorkProcessor {
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final List listeners = new ArrayList();
    public final HashMap runners = new HashMap();
    public final HashMap foregroundWorkers = new HashMap();
    public final HashMap tokens = new HashMap();
    public Context appContext;
    public Configuration source;
    public ProductSyncer syncer;
    public WorkDatabase database;
    public PowerManager.WakeLock wakeLock;

    /** The runner of the work, a foreground one first; null when the work does not run. */
    public WorkRunner findRunner(String id) {
        WorkRunner runner = (WorkRunner) foregroundWorkers.get(id);
        return runner != null ? runner : (WorkRunner) runners.get(id);
    }

    /** Forgets the work's runner and its tokens; the foreground wake lock goes with the last foreground runner. */
    public WorkRunner removeRunner(String id) {
        WorkRunner runner = (WorkRunner) foregroundWorkers.remove(id);
        if (runner == null) {
            runner = (WorkRunner) runners.remove(id);
        } else if (foregroundWorkers.isEmpty() && wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        tokens.remove(id);
        return runner;
    }
}
