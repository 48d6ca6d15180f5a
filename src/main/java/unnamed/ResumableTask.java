/*
 * A scheduled task that resumes a suspended continuation with a stored outcome when it runs. run
 * takes the real continuation from the delegate and installs that continuation's thread context.
 * It then reads the stored state and resumes with a cancellation, the stored exception or the
 * successful value, and restores the context afterwards. Subclasses supply the delegate and may
 * override how the state is unwrapped. Any throwable that escapes this sequence is wrapped in
 * FatalTaskError and sent to the context's exception handler.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask extends ScheduledTask {
  /**
   * In modes 1 and 2, run checks the context's job and resumes with its cancellation cause if the
   * job is no longer active. Other modes skip that check.
   */
  public int resumeMode;

  public ResumableTask(int resumeMode) {
    super(0L, false);
    this.resumeMode = resumeMode;
  }

  public abstract TaskContinuation getDelegate();

  public Throwable getExceptionalResult(Object takenState) {
    Throwable cause;
    // Only a CompletedExceptionally state carries a failure; any other state counts as success and
    // gives null here.
    if (takenState instanceof CompletedExceptionally) {
      CompletedExceptionally failure = (CompletedExceptionally) takenState;
      cause = failure.cause;
    } else {
      cause = null;
    }
    return cause;
  }

  public Object getState() {
    // Reads the state with a volatile load at Continuation3.STATE_OFFSET, so a value written by
    // another thread is seen.
    return UnsafeAccess.UNSAFE.getObjectVolatile(this, Continuation3.STATE_OFFSET);
  }

  public Object getSuccessfulResult(Object takenState) {
    return takenState;
  }

  public final void handleFatalException(Throwable exception) {
    FatalTaskError error = new FatalTaskError("Fatal exception in coroutines machinery for " + this
        + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
    TaskExceptionHandler.handle(this.getDelegate().getContext(), error);
  }

  public void onCancellation(CancellationException cause) {
  }

  @Override
  public final void run() {
    try {
      TaskContinuation delegate = this.getDelegate();
      delegate.getClass();
      // The delegate must be a ComposedString, which carries the real continuation and the
      // countOrElement used to install its context. A failed cast reaches the fatal handler below.
      ComposedString dispatched = (ComposedString) delegate;
      TaskContinuation continuation = dispatched.delegate;
      Object countOrElement = dispatched.countOrElement;
      TaskContext context = continuation.getContext();
      // Installs the continuation's context elements on this thread and keeps the previous value
      // so it can be put back afterwards.
      Object oldValue = ThreadContextHelper.update(context, countOrElement);
      Marker none = ThreadContextHelper.NONE;
      TaskJob job = null;
      StackFrameResumer resumer;
      // When a context was actually installed, a resumer tracks it, and its releaseContext result
      // decides below whether this thread restores the old value.
      if (oldValue != none) {
        resumer = UndispatchedHelper.track(continuation, context, oldValue);
      } else {
        resumer = null;
      }
      try {
        TaskContext continuationContext = continuation.getContext();
        Object takenState = this.getState();
        Throwable exception = this.getExceptionalResult(takenState);
        // The job is looked up only for a successful state in mode 1 or 2, so a stored exception
        // is never replaced by a cancellation.
        if (exception == null) {
          int mode = this.resumeMode;
          if (mode == 1 || mode == 2) {
            job = (TaskJob) continuationContext.lookup(JobKey.INSTANCE);
          }
        }
        // An inactive job takes priority over a successful result: onCancellation runs first, then
        // the continuation resumes with the job's cancellation cause.
        if (job != null && !job.isActive()) {
          CancellationException cause = ((TaskJobImpl) job).cancellationCause();
          this.onCancellation(cause);
          continuation.resumeWith(new FailedResult(cause));
        } else if (exception != null) {
          continuation.resumeWith(new FailedResult(exception));
        } else {
          // getSuccessfulResult lets subclasses unwrap the state; by default the state is passed
          // through unchanged.
          continuation.resumeWith(this.getSuccessfulResult(takenState));
        }
      } catch (Throwable throwable) {
        // On failure the old context is restored unless the resumer reports it is still in use,
        // and the throwable is then rethrown to the outer catch.
        if (resumer == null || resumer.releaseContext()) {
          ThreadContextHelper.restore(context, oldValue);
        }
        throw throwable;
      }
      // On success the context stays installed when releaseContext returns false; otherwise the
      // old value is restored.
      if (resumer != null && !resumer.releaseContext()) {
        return;
      }
      ThreadContextHelper.restore(context, oldValue);
    } catch (Throwable th) {
      // Any throwable ends up here, whether rethrown from above or raised earlier by a failed
      // cast, and is wrapped as a fatal error.
      this.handleFatalException(th);
    }
  }
}
