package unnamed;

/** A block of work run on an executor whose value completes a future (TaskRunnable5, SwitchTask). */
public interface Producer {
    Object produce();
}
