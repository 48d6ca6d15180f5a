package unnamed;

/**
 * The run state of a task whose running thread is being interrupted; threads that must wait for
 * the interrupt to end park on it.
 */
public final class InterruptedMarker implements Runnable {

    @Override
    public void run() {
    }
}
