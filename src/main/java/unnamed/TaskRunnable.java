package unnamed;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Future;

/**
 * One runnable for several jobs. Kind picks the branch and fixes what target must be; any other
 * target type makes run() throw ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    // fields
    public final byte kind;

    public final Object target;

    // constructors
    public TaskRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // overridden methods
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                IntentJob job = (IntentJob) this.target;
                String action = job.intent.getAction();
                Log.w("FirebaseInstanceId", new StringBuilder(ExceptionFactory.sizeHint(61, action)).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                // After logging the overdue intent, the service's task is finished with a null
                // result.
                job.service.task.finish(null);
                return;
            }
            case 1:
                // The callback runs while holding its guard's lock, so it never overlaps other
                // code holding that same lock.
                synchronized (((GuardedCallback) this.target).lock) {
                    ((SyncAction) ((GuardedCallback) this.target).callback).execute();
                }
                return;
            case 2: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                if (messaging.a.settings.isEnabled()) {
                    SyncScheduler scheduler = messaging.b;
                    // Monitors are re-entrant, so the nested blocks on the same scheduler
                    // re-acquire the lock held here. An immediate sync is scheduled only when one
                    // is pending and none is running.
                    synchronized (scheduler) {
                        boolean pending;
                        synchronized (scheduler) {
                            pending = scheduler.nextPending() != null;
                        }
                        if (pending) {
                            synchronized (scheduler) {
                                if (!scheduler.syncing) {
                                    scheduler.scheduleSync(0L);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                FirebaseInstanceId instanceId = (FirebaseInstanceId) this.target;
                if (instanceId.h.isEnabled() && instanceId.d(instanceId.e(InstanceIdHelper.senderIdOf(instanceId.b), "*"))) {
                    instanceId.h();
                }
                return;
            }
            default: {
                ScaleSource source = (ScaleSource) this.target;
                synchronized (source.lock) {
                    // The reset needs state 2 and a source that is not released. A missing or
                    // cancelled pending task also skips it.
                    if (source.state == 2 && !source.released.get()) {
                        Future pendingTask = source.pendingTask;
                        // Resets the zoom once it has stayed above 1 for the configured delay
                        if (pendingTask != null && !pendingTask.isCancelled() && (source.zoomRatio > 1.0F && source.elapsedSinceZoom() >= source.config.autoResetDelay)) {
                            ScaleSource.logger.log("Reset zoom = 1");
                            source.setZoom(1.0F, ZoomReason.SCANNER_AUTO_ZOOM_AUTO_RESET, null);
                        }
                    }
                }
                return;
            }
        }
    }
}
