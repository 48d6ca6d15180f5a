/*
 * Declares a protobuf-lite message type whose default instance is created and registered in the
 * static initializer, before any other use. dynamicMethod answers the runtime's numbered requests
 * after subtracting one: 0 returns byte 1, 2 gives schema info naming ItemMessage twice, 3 a new
 * instance, 4 a builder bound to the default, 5 the default itself, and anything else returns
 * null.
 */
package unnamed;

public final class ProtoMessageLite5 extends ProtoMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessageLite5 DEFAULT_INSTANCE;
    private ProtoList unknownFields = ProtoArrayList.EMPTY;
    private ProtoList unknownFieldsCopy = this.unknownFields;

    static {
        ProtoMessageLite5 protoMessageLite5 = new ProtoMessageLite5();
        DEFAULT_INSTANCE = protoMessageLite5;
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite5.class, protoMessageLite5);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase arg) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ItemMessage.class, "", ItemMessage.class});
        }
        if (i2 == 3) {
            return new ProtoMessageLite5();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
    }
}
