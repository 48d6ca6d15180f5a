/*
 * Tracks a list of camera entries from a data stream and pushes it, or the latest error, to
 * registered callbacks, each run on its own executor. Registering a callback while stopped
 * launches a polling job on the task scope, and removing the last one cancels it; the starting
 * flag guards against launching twice. publish updates the shared ids and error under the lock and
 * then notifies listeners outside it. Each new callback also receives the current snapshot at
 * once.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraPresenceMonitor implements CameraPresenceSource {
    public final CameraManager cameraManager;
    /**
     * After construction this list is replaced as a whole and read or written only inside lock.
     */
    public List cameraIds;
    /**
     * Non-null means the last publish carried an error, and cameraIds is then empty; any
     * successful publish resets it to null.
     */
    public Throwable error;
    public final DataStream dataSource;
    /**
     * Copy-on-write so publish and removeCallback can iterate without the lock while callbacks are
     * added or removed.
     */
    public final CopyOnWriteArrayList listeners;
    public final Object lock = new Object();
    public final TaskScope scope;
    public final AtomicBoolean starting;
    /**
     * Guarded by lock; true while polling has been started for registered listeners.
     */
    public boolean started = false;
    /**
     * Handle of the running poll job, kept so startPolling and removeCallback can cancel it.
     */
    public ExecutorHost job;

    public CameraPresenceMonitor(StateDataStream dataSource, TaskScope scope, List initialIds, Context context) {
        this.listeners = new CopyOnWriteArrayList();
        this.error = null;
        List initialProperties = new ArrayList();
        // Each initial id is passed through RequestHelper.createRequest with null for the other
        // two arguments before being stored.
        for (String id : (List<String>) initialIds) {
            initialProperties.add(RequestHelper.createRequest(id, null, null));
        }
        this.cameraIds = initialProperties;
        this.dataSource = dataSource;
        this.scope = scope;
        this.starting = new AtomicBoolean(false);

        Object service = context.getSystemService("camera");
        this.cameraManager = (CameraManager) service;
    }

    @Override
    public void addCallback(Executor executor, CameraCallback callback) {
        // The entry is added before the lock is taken, so the listener count checked below already
        // includes it.
        CallbackEntry entry = new CallbackEntry(executor, callback);
        this.listeners.add(entry);

        Throwable currentError;
        List currentIds;

        Object lock = this.lock;
        synchronized (lock) {
            // Only a registration made while stopped sets started and launches the poll job.
            if (!started && !listeners.isEmpty()) {
                started = true;
                startPolling();
            }

            // Ids and error are read together under the lock so the new callback gets one
            // consistent pair.
            currentIds = Collections.unmodifiableList(this.cameraIds);
            currentError = this.error;
        }

        CallbackEntry callbackEntry = new CallbackEntry(executor, callback);
        // Delivers that snapshot to the new callback on its own executor, outside the lock.
        executor.execute(new SwitchTask(currentError, callbackEntry, currentIds, (byte) 0));
    }

    @Override
    public void removeCallback(CameraCallback callback) {
        CallbackEntry entry = null;

        // Matches by equals on the callback; only the first matching entry is removed, so a
        // callback registered twice stays registered once.
        for (CallbackEntry item : (CopyOnWriteArrayList<CallbackEntry>) this.listeners) {
            if (item.callback.equals(callback)) {
                entry = item;
                break;
            }
        }

        if (entry != null) {
            this.listeners.remove(entry);
        }

        synchronized (this.lock) {
            // The last removal stops polling; the compareAndSet clears starting so a later
            // startPolling can launch again, and only then is the job cancelled and dropped.
            if (started && listeners.isEmpty()) {
                started = false;
                if (starting.compareAndSet(true, false)) {
                    CancellableJob j = this.job;
                    if (j != null) {
                        j.cancel(null);
                    }
                    this.job = null;
                }
            }
        }
    }

    public final void startPolling() {
        // Returns at once if a job is already starting or running.
        if (!this.starting.compareAndSet(false, true)) {
            return;
        }

        // Any leftover job is cancelled before a new one replaces it.
        CancellableJob existingJob = this.job;
        if (existingJob != null) {
            existingJob.cancel(null);
        }

        BooleanHolder enabledFlag = new BooleanHolder();
        enabledFlag.value = true;

        // Builds the chain: the data stream read, combined with a block bound to this monitor and
        // the enabled flag, then collected by CameraPresenceCollector; the whole chain runs as one
        // task launched on scope.
        FlowAdapter fetch = new FlowAdapter(this.dataSource, (byte) 0);
        SuspendBlock repeater = new SuspendBlock(this, enabledFlag, null, (byte) 9);
        FlowOperator pipeline = new FlowOperator(fetch, repeater, (byte) 3);
        CameraPresenceCollector runner = new CameraPresenceCollector(this, null);

        FlowOperator main = new FlowOperator(pipeline, runner, (byte) 0);
        FlowCollectTask entry = new FlowCollectTask(main, null, (byte) 4);

        ExecutorHost newJob = TaskLauncher.launch(scope, null, null, entry, 3);
        this.job = newJob;
    }

    public final void publish(List ids, Throwable sourceError) {
        List snapshotIds;
        Throwable snapshotError;

        Object lock = this.lock;
        boolean shouldNotify;

        synchronized (lock) {
            shouldNotify = true;
            if (sourceError != null) {
                // An error arriving while already in the error state with no ids does not notify
                // again; the ids are cleared to an empty list either way.
                if (this.error != null && this.cameraIds.isEmpty()) {
                    shouldNotify = false;
                }
                this.error = sourceError;
                ids = Collections.emptyList();
                this.cameraIds = ids;
            } else {
                Objects.requireNonNull(ids);
                // Unchanged ids with no prior error are not re-sent: ids [A, B] published twice in
                // a row notify only once. A success after an error always notifies and clears the
                // error.
                if (this.error == null && this.cameraIds.equals(ids)) {
                    shouldNotify = false;
                }
                this.error = null;
                this.cameraIds = ids;
            }
            // The snapshot is taken inside the lock, and listeners are notified outside it, each
            // on its own executor.
            snapshotIds = Collections.unmodifiableList(ids);
            snapshotError = this.error;
        }

        if (shouldNotify) {
            for (CallbackEntry entry : (CopyOnWriteArrayList<CallbackEntry>) this.listeners) {
                entry.executor.execute(new SwitchTask(snapshotError, entry, snapshotIds, (byte) 0));
            }
        }
    }

    public ObservableFuture fetchData() {
        // The returned future completes through result; if launching the fetch task throws, the
        // exception is set on the future instead of propagating.
        FutureResult result = new FutureResult();
        result.cancellationFuture = new SettableValueFuture();
        CompleterFuture future = new CompleterFuture(result);
        result.future = future;
        result.tag = ExceptionFactory.class;
        try {
            TaskLauncher.launch(scope, null, null, new SuspendAction(this, result, null, (byte) 5), 3);
            // The tag is replaced with a descriptive label only after a successful launch.
            result.tag = "FetchData for PipeCameraPresence0";
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
