/*
 * A lite message without fields; all it does is register its default and answer method codes.
 */
package unnamed;

/** The first lite message held by ProtoMessageWithFlags. */
public final class SerializedMessage extends ProtoMessageBase {
    private static final SerializedMessage DEFAULT_INSTANCE = new SerializedMessage();

    static {
        registerDefaultInstance(SerializedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 yields byte 1, 4 a new empty message, 5 a builder over the default, 6 the default
        // itself; any other code yields null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SerializedMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
