/*
 * A generated-style message with no real fields, whose default instance is registered when the
 * class loads. dynamicMethod answers numbered requests for metadata, new instances, builders or
 * that shared default.
 */
package unnamed;

public final class ProtoMessageBase2 extends ProtoMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessageBase2 DEFAULT_INSTANCE;
    private int bitField0;
    private int memoizedSize;
    private long memoizedHash;

    static {
        ProtoMessageBase2 instance = new ProtoMessageBase2();
        DEFAULT_INSTANCE = instance;
        // Registration runs at class load, so the default instance exists before any lookup by
        // class.
        ProtoMessageBase.registerDefaultInstance(ProtoMessageBase2.class, instance);
    }

    @Override
    public final Object dynamicMethod(int operation, ProtoMessageBase builder) {
        // Operation numbers are 1-based: 1 returns the byte 1, 3 returns message info, 4 a new
        // instance, 5 a builder, and 6 the shared default; 2 and anything else return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fields = {"", "", FlagValidator.OPEN, ""};
                ProtoMessageBase2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", fields);
            case 3:
                return new ProtoMessageBase2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
