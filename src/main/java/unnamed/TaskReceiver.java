/*
 * A broadcast receiver that, on the first qualifying broadcast, schedules the pending job to run
 * at once and then unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final
class TaskReceiver
        extends BroadcastReceiver {

    public final ScheduledJob scheduler;
    public ScheduledJob pendingTask;

    public TaskReceiver(ScheduledJob ScheduledJob,
                        ScheduledJob ScheduledJob2) {
        super();
        this.scheduler = ScheduledJob;
        this.pendingTask = ScheduledJob2;
    }

    @Override
    public final synchronized void onReceive(Context context,
                                       Intent intent) {
        // pendingTask is cleared after the first schedule, so later or duplicate broadcasts stop
        // here.
        if (this.pendingTask == null) {
            return;
        }
        // When the scheduler job is already done, nothing is scheduled and the receiver stays
        // registered.
        if (scheduler.isDone()) {
            return;
        }
        ScheduledJob ScheduledJob = this.pendingTask;
        // The job's holder is locked while the job is scheduled with a zero-second delay.
        synchronized (ScheduledJob.holder) {
            ScheduledJob.holder.scheduler.schedule(ScheduledJob, 0L, TimeUnit.SECONDS);
        }
        context.unregisterReceiver(this);
        this.pendingTask = null;
    }
}
