/*
 * Message type with two settable sub-message fields and a third field, backed by a shared default
 * instance that is registered with ProtoMessageBase at class load. The static setters store a
 * value and mark its presence bit. dynamicMethod answers the base class's numbered requests with a
 * builder, a fresh instance, the default instance or message info.
 */
package unnamed;

public final class ProtoRecord2 extends ProtoMessageBase implements MessageLiteOrBuilder {
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks firstField as set and 2 marks secondField; no shown code sets a bit
     * for thirdField.
     */
    private int bitField;
    private PrimaryParams firstField;
    private SecondaryParams secondField;
    private ProtoMessageLite5 thirdField;

    static {
        ProtoRecord2 protoRecord2 = new ProtoRecord2();
        DEFAULT_INSTANCE = protoRecord2;
        ProtoMessageBase.registerDefaultInstance(ProtoRecord2.class, protoRecord2);
    }

    public static MessageBuilder newBuilder() {
        // The builder is derived from DEFAULT_INSTANCE, which the static block sets before any
        // static method can run.
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFirstField(ProtoRecord2 record, PrimaryParams value) {
        record.firstField = value;
        record.bitField |= 1;
    }

    public static void setSecondField(ProtoRecord2 record, SecondaryParams value) {
        record.secondField = value;
        record.bitField |= 2;
    }

    // answers the runtime's requests for metadata, instances and builders
    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase other) {
        // Method 1 yields byte 1, 3 the message info, 4 a new empty record, 5 a builder and 6 the
        // default instance, while 2 and every other value yield null; method 5, for example, gives
        // op 4 and so a MessageBuilder over DEFAULT_INSTANCE.
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoRecord2();
        }
        Object[] fieldInfo = {"", "", "", ""};
        ProtoRecord2 protoRecord2 = DEFAULT_INSTANCE;
        return new RawMessageInfo2(protoRecord2, "", fieldInfo);
    }
}
