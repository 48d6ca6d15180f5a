package unnamed;

/** Work that produces one TaskResult each time it runs. */
public interface ResultProducer {
    TaskResult produce();
}
