/*
 * Runs the team status refresh task on the main thread and records when it last ran under the key
 * refresh_team_status. Kind 0 runs the task directly when already on the main looper, and
 * otherwise posts a kind 1 copy to the host's handler. Kind 1 runs the task and stamps the time.
 * Kind 0 removes refresh_team_status from the pending map when it finishes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final
class TeamStatusRefresher implements Runnable {
    public final byte kind;
    public final TeamActionRunnable task;
    public final TaskScheduler2 host;

    public TeamStatusRefresher(TaskScheduler2 taskScheduler20, TeamActionRunnable teamActionRunnable, byte b5) {
        this.kind = b5;
        this.host = taskScheduler20;
        this.task = teamActionRunnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskScheduler2 taskScheduler2 = this.host;
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) taskScheduler2.pendingTasks;
                TeamActionRunnable teamActionRunnable = this.task;
                // Exceptions from the task are swallowed here.
                try {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        teamActionRunnable.run();
                        ((ConcurrentHashMap) taskScheduler2.lastRunTimes).put("refresh_team_status", Long.valueOf(System.currentTimeMillis()));
                    } else {
                        ((Handler) taskScheduler2.handler).post(new TeamStatusRefresher(taskScheduler2, teamActionRunnable, (byte) 1));
                    }
                    return;
                } catch (Exception unused) {
                    return;
                } finally {
                    // The pending entry is removed in every case: after a direct run, after the
                    // task throws, or once the kind 1 copy is merely posted.
                    concurrentHashMap.remove("refresh_team_status");
                }
            default:
                TaskScheduler2 taskScheduler22 = this.host;
                taskScheduler22.getClass();
                TeamActionRunnable teamActionRunnable2 = this.task;
                // This branch runs on the handler's thread and does not touch the pending map,
                // because kind 0 has already cleared it.
                teamActionRunnable2.run();
                ((ConcurrentHashMap) taskScheduler22.lastRunTimes).put("refresh_team_status", Long.valueOf(System.currentTimeMillis()));
                return;
        }
    }
}
