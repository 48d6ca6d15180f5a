package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.Job;

/**
 * Tracks the constraints of work that runs in the foreground: each tracked spec has the job that
 * watches its constraints, and work whose constraints stop being met leaves the foreground.
 */
public final class WorkScheduler implements OnConstraintsStateChangedListener {
    public final Object lock = new Object();
    public final Map<WorkGenerationalId, WorkSpec> records = new HashMap<>();
    public final Map<WorkGenerationalId, Job> jobs = new HashMap<>();
    public final WorkManagerImpl manager;
    public final WorkConstraintsTracker launcher;
    public final TaskExecutor config;

    public WorkScheduler(WorkManagerImpl manager, WorkConstraintsTracker launcher, TaskExecutor config) {
        this.manager = manager;
        this.launcher = launcher;
        this.config = config;
    }

    @Override
    public void onConstraintsStateChanged(WorkSpec workSpec, ConstraintsState state) {
        if (state instanceof ConstraintsState.ConstraintsNotMet) {
            manager.stopForegroundWork(WorkSpecKt.generationalId(workSpec));
        }
    }
}
