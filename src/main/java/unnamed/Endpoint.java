package unnamed;

import okio.Sink;
import okio.Source;

/**
 * Two ends of an open connection: the stream to write to and the stream to read from.
 */
public interface Endpoint {
    Sink getSink();

    Source getSource();
}
