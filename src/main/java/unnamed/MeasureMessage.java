/*
 * Message type with an int count and four float scale and thumb-offset values, using the same
 * dynamicMethod protocol as the other message class. Class loading creates and registers a single
 * default instance, which both builders and the default-instance request reuse.
 */
package unnamed;

public final class MeasureMessage extends ProtoMessageBase {
    private static final MeasureMessage DEFAULT_INSTANCE;
    private int currentCount_;
    private float scaleX_;
    private float scaleY_;
    private float thumbOffsetX_;
    private float thumbOffsetY_;

    static {
        MeasureMessage defaultInstance = new MeasureMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(MeasureMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessageBase argument) {
        // methodId 4 returns a new empty message and 5 a builder seeded with the default; any
        // unlisted id returns null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                MeasureMessage measureMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(measureMessage, "", objects);
            case 3:
                return new MeasureMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
