/*
 * Keeps pending timeouts in a heap ordered by absolute deadline, shared through TimeoutTask
 * statics and serviced by one daemon watchdog thread started on first use. scheduleNode pushes a
 * node and wakes the watchdog if the node became the earliest. awaitTimeoutNode returns an expired
 * node, SENTINEL after an idle spell, or null to ask for a retry.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutWatchdog {

  public static void scheduleNode(TimeoutTask node) {
    if (TimeoutTask.SENTINEL == null) {
      TimeoutTask.SENTINEL = new TimeoutTask();
      Thread watchdog = new WatchdogThread("Okio Watchdog", (byte) 0);
      watchdog.setDaemon(true);
      watchdog.start();
    }

    long now = System.nanoTime();
    long timeoutNs = node.timeoutNanos;
    boolean hasDeadline = node.hasDeadline;

    // With both limits set, the earlier one wins: now 1000, timeout 500 and remainingNanos() 1300
    // give 1000 + min(500, 300) = 1300.
    if (timeoutNs != 0 && hasDeadline) {
      node.deadline = now + Math.min(timeoutNs, node.remainingNanos() - now);
    } else if (timeoutNs != 0) {
      node.deadline = now + timeoutNs;
    } else if (hasDeadline) {
      node.deadline = node.remainingNanos();
    } else {
      throw new AssertionError();
    }

    AlertBuilder heap = TimeoutTask.queue;
    // The head sits at index 1 and code is the size, so the array doubles once the size reaches
    // its length: 8 slots holding 8 becomes 16.
    int newSize = ++heap.code;

    TimeoutTask[] array = (TimeoutTask[]) heap.target;
    if (newSize == array.length) {
      TimeoutTask[] larger = new TimeoutTask[newSize * 2];
      System.arraycopy(array, 0, larger, 0, array.length);
      heap.target = larger;
    }

    heap.siftUp(newSize, node);
    if (node.heapIndex == 1) {
      TimeoutTask.condition.signal();
    }
  }

  public static TimeoutTask awaitTimeoutNode() throws InterruptedException {
    TimeoutTask timedOut;

    AlertBuilder heap = TimeoutTask.queue;
    TimeoutTask oldest = ((TimeoutTask[]) heap.target)[1];
    if (oldest == null) {
      long startNs = System.nanoTime();
      TimeoutTask.condition.await(TimeoutTask.IDLE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
      timedOut = ((TimeoutTask[]) heap.target)[1] == null
          && (System.nanoTime() - startNs) >= TimeoutTask.THRESHOLD_NANOS
              ? TimeoutTask.SENTINEL
              : null;
      return timedOut;
    }

    long nowNs = System.nanoTime();
    long waitNanos = oldest.deadline - nowNs;
    // Not yet due, so it waits the remaining time or until signalled, then returns null so the
    // caller asks again.
    if (waitNanos > 0) {
      TimeoutTask.condition.await(waitNanos, TimeUnit.NANOSECONDS);
      timedOut = null;
    } else {
      heap.removeNode(oldest);
      oldest.state = 2;
      timedOut = oldest;
    }
    return timedOut;
  }
}
