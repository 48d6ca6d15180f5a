package unnamed;

/**
 * Base of a lite message: its default instance and its encoded size, counted once by its codec.
 */
public abstract class LazyDefault {
    public int memoizedSerializedSize = -1;

    public abstract Object getDefaultInstanceForType();

    public abstract AbstractMessageBuilder newBuilderForType();

    public int serializedSize(MessageCodec schema) {
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = schema.getSerializedSize(this);
        }
        return memoizedSerializedSize;
    }
}
