/*
 * Protobuf-lite message with a presence bit field and one float; dynamicMethod answers runtime
 * requests as FieldPairMessage does but hands out a MessageBuilder for code 5.
 */
package unnamed;

/**
 * protobuf-lite 消息：一个位域与一个默认值为 0.01 的 float 字段。
 */
public final class ScaleMessage extends ProtoMessageBase {
    private static final ScaleMessage DEFAULT_INSTANCE;
    static {
        ScaleMessage defaultInstance = new ScaleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ScaleMessage.class, defaultInstance);
    }

    private int bitField0;
    /**
     * New instances, the default instance included, start at 0.01 rather than the proto float
     * default of 0.
     */
    private float scale_ = 0.01f;

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ScaleMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }        return null;
    }

}
