package unnamed;

import java.io.Closeable;

public interface yn4 extends Closeable {
    long read(long count, BufferSink sink);

    f35 timeout();
}
