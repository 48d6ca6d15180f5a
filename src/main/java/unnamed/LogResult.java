package unnamed;

/** What a LogSink hands back for a record it took. */
public interface LogResult {
}
