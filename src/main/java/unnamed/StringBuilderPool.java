package unnamed;

/**
 * Preallocates BufferConfig.BUFFER_COUNT builders, each with an initial capacity of 21; index
 * starts at 0.
 */
public final class StringBuilderPool {

    public final StringBuilder[] buffers;
    public int index;

    public StringBuilderPool() {
        buffers = new StringBuilder[BufferConfig.BUFFER_COUNT];

        for (int i = 0; i < buffers.length; i++) {
            buffers[i] = new StringBuilder(21);
        }
    }
}
