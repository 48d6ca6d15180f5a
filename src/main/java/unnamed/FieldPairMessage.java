/*
 * Protobuf-lite message with a presence bit field and two ProtoField fields; class loading builds
 * the default instance and registers it so the runtime can find it by class.
 */
package unnamed;

/**
 * protobuf-lite 消息：一个位域与两个 ProtoField 字段。
 */
public final class FieldPairMessage extends ProtoMessageBase {
    private static final FieldPairMessage DEFAULT_INSTANCE;
    static {
        FieldPairMessage fieldPairMessage = new FieldPairMessage();
        DEFAULT_INSTANCE = fieldPairMessage;
        registerDefaultInstance(FieldPairMessage.class, fieldPairMessage);
    }

    private int bitField0;
    private ProtoField firstField_;
    private ProtoField secondField_;

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase message) {
        // The code is shifted down by one before matching: method 4 lands on case 3 and yields a
        // fresh empty message, method 6 the shared default, and codes without a case, 2 included,
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FieldPairMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }        return null;
    }

}
