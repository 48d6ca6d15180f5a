/*
 * Observer that relays each incoming signal to a downstream result as an event notification and,
 * when a pending counter reaches zero, advances the owning frame's status. Ordinary notifications
 * go out wrapped in a value handle, while null or completion signals become a completion signal
 * with a status code. The observer that takes the pending count to zero then decrements the
 * frame's output counter. If that counter also hits zero, a compare-and-set loop moves the frame
 * status forward.
 */
package unnamed;

import java.util.Iterator;

public final class StreamCompletionObserver extends AbstractAead implements Observer {
    public final Frame owner;
    public final int index;
    public final int limit;
    /**
     * Passed in rather than created here, so it can be shared. Each onNext decrements it once, and
     * only the call that brings it to zero runs the frame update.
     */
    public final IntValue pendingCount;
    public final IntValue activeCount;
    public final ObjectValue frameState;

    public StreamCompletionObserver(Frame frame, int index, int limit, IntValue pendingCount) {
        super((byte) 3);
        this.owner = frame;
        this.index = index;
        this.limit = limit;
        this.pendingCount = pendingCount;
        this.activeCount = ValueFactory.ofInt(0);
        this.frameState = ValueFactory.ofObject(null);
    }

    @Override
    public final void onNext(Object signal) {
        boolean completion = signal instanceof CompletionSignal;

        // Completion signals and null take the else branch. Any other signal is cast to
        // Notification and throws ClassCastException if it is not one.
        Notification notification = (Notification) (completion != true && signal != null ? signal : null);

        if (notification != null) {
            ValueHandle handle;
            // An existing handle, whether it is the notification itself or one the notification
            // exposes, is copied. Otherwise a new holder is built with reference count 1 and an
            // absent state.
            if (notification instanceof ValueHandle) {
                handle = ValueHandle.copyOf((ValueHandle) notification);
            } else {
                ValueHandle existingHandle = (ValueHandle) notification.getAs(ValueHandle.class);
                if (existingHandle != null) {
                    handle = ValueHandle.copyOf(existingHandle);
                } else {
                    Absent absent = Absent.INSTANCE;
                    TaskScheduler2 holder = new TaskScheduler2();
                    holder.value = notification;
                    holder.refCount = ValueFactory.ofInt(1);
                    holder.state = ValueFactory.ofObject(absent);
                    handle = new ValueHandle(notification, holder, null);
                }
            }
            // When the downstream rejects the event, the handle is closed instead of being passed
            // on.
            if (((CompletableResult) this.downstream).tryEmit(new EventNotification(handle))) {
                StringFormatter.consume(handle.getAs(Sentinel.class));
            } else {
                handle.close();
            }
        } else {
            JobSupport target = (CompletableResult) this.downstream;
            // A null signal maps to status 2, and a completion signal passes its own code through;
            // a completion with code 5 yields status 5.
            int status = (completion || signal == null) ? (signal == null ? 2 : ((CompletionSignal) signal).code) : 1;
            CompletionSignal completionSignal = new CompletionSignal(status);
            target.tryEmit(new EventNotification(completionSignal));
        }

        // The owner's listener collection must be empty at this point, and any listener present
        // throws.
        if (IntValue.UPDATER.decrementAndGet(this.pendingCount) == 0) {
            Iterator iterator = this.owner.listeners.iterator();
            iterator.getClass();

            if (iterator.hasNext()) {
                throw ExceptionFactory.unexpectedElement(iterator);
            }

            Frame frame = this.owner;
            IntValue stateCounter = frame.outputSink;
            stateCounter.getClass();

            if (IntValue.UPDATER.decrementAndGet(stateCounter) == 0) {
                ObjectValue stateHolder = frame.state;
                Object currentState;
                FrameStatus newState;
                // Status ordinal 0 becomes STREAM_RESULTS_COMPLETE, ordinal 1 becomes COMPLETE,
                // and any other logs an error and returns. The compare-and-set retries if another
                // thread changed the state between the read and the write.
                do {
                    Object current = stateHolder.value;
                    currentState = current;
                    FrameStatus status = (FrameStatus) current;
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Logger4.logError("Unexpected frame state for ", frame, "! State is ", status, " ");
                            return;
                        }
                        newState = FrameStatus.COMPLETE;
                    } else {
                        newState = FrameStatus.STREAM_RESULTS_COMPLETE;
                    }
                } while (!stateHolder.compareAndSet(currentState, newState));

                Iterator it2 = frame.listeners.iterator();
                it2.getClass();
                if (it2.hasNext()) {
                    throw ExceptionFactory.unexpectedElement(it2);
                }

                // A frame that has just reached COMPLETE checks its listeners once more, and again
                // any listener throws.
                if (newState == FrameStatus.COMPLETE) {
                    Iterator it3 = frame.listeners.iterator();
                    it3.getClass();
                    if (it3.hasNext()) {
                        throw ExceptionFactory.unexpectedElement(it3);
                    }
                }
            }
        }
    }
}
