package unnamed;

public final class NullSink implements DataSink {
    @Override
    public final void write(long j, BufferSink buffer) {
        // Drops the data by skipping j bytes in the source buffer, so nothing builds up.
        buffer.skip(j);
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }
}
