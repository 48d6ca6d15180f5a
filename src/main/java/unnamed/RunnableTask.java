/*
 * Flushes the event queue for its request code when run, skipping the flush once this task is in
 * ErrorReporter2's reported set.
 */
package unnamed;

public final class RunnableTask implements Runnable {
  public final int requestCode;

  public RunnableTask(int requestCode) {
    this.requestCode = requestCode;
  }

  @Override
  public final void run() {
    if (ErrorReporter2.reportedObjects.contains(this)) {
      return;
    }
    try {
      EventQueue.flush(requestCode);
    } catch (Throwable th) {
      // Any throwable, errors included, goes to the reporter instead of escaping run.
      ErrorReporter2.reportError(this, th);
    }
  }
}
