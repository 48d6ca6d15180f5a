package unnamed;

import android.view.View;

import kotlinx.coroutines.Job;

/**
 * Small tasks handed to an executor; kind picks the task and the captured values it reads. Kind 4
 * runs finished work and hands its failure to the error callback on the main thread, kind 6 tells
 * one listener a state change, kind 14
 * lists a device found by a Bluetooth scan (the job SwitchTask kind 14 does), kind 20 pops a
 * freshly selected row's check box of the batch operation list, kind 26 has an analyzer
 * analyze the frame it kept, kind 29 cancels a coroutine job, if there is one.
 */
public final class CallbackRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackRunnable(Object first, byte kind) {
        this(first, null, null, kind);
    }

    public CallbackRunnable(Object first, Object second, byte kind) {
        this(first, second, null, kind);
    }

    public CallbackRunnable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                try {
                    ((Callback3) first).onCompleted();
                } catch (RuntimeException e) {
                    AsyncTasks.mainHandler.post(() -> ((ErrorCallback3) second).onError(e));
                }
                return;
            case 6:
                ((ConnectionFunction) first).invoke(second);
                return;
            case 14:
                new SwitchTask(first, second, third, (byte) 14).run();
                return;
            case 20: {
                View box = ((ListItemViewHolder) first).selTeamCb;
                box.animate().scaleX(1.2f).scaleY(1.2f).setDuration(90L).withEndAction(new FocusRunnable(box, (byte) 4)).start();
                return;
            }
            case 26:
                ((Resource) first).analyzeCached();
                return;
            case 29:
                Job job = (Job) first;
                if (job != null) {
                    job.cancel(null);
                }
                return;
        }
    }
}
