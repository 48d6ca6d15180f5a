package unnamed;

/** Where log records go. */
public interface BaseLogSink {
}
