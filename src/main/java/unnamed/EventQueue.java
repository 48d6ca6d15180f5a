package unnamed;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * The app events waiting to be sent, and the one delayed flush that may be scheduled. Flushing
 * would send them to the social SDK's server, which is not reachable here: they stay queued.
 */
public final class EventQueue {
    public static final BatchingCallback events = new BatchingCallback();
    public static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture scheduledFlush;
    public static final Runnable flushRunnable = () -> flush(1);

    private EventQueue() {
    }

    public static void checkFlush() {
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
    }

    public static void flush(int reason) {
        scheduledFlush = null;
        Log.d("EventQueue", "flush " + reason + ": no server, " + events.eventCount() + " events kept");
    }
}
