/*
 * A lite message type with three private number fields and a default instance that is registered
 * at class load. dynamicMethod answers numbered requests from the message runtime, and its schema
 * object table includes FlagValidator.OPEN.
 */
package unnamed;

public final class ValueMessage extends ProtoMessageBase {
    private static final ValueMessage enumTypeRegistry;
    // Field names are resolved reflectively by the message schema
    private int zbd;
    private int zbe;
    private long zbf;

    static {
        // The default instance is registered before any lookup by class, so builders and parsers
        // can find it.
        ValueMessage defaultInstance = new ValueMessage();
        enumTypeRegistry = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int p0, ProtoMessageBase p1) {
        // The argument is shifted down by one. For example, 1 returns byte 1, 3 the schema info, 4
        // a new message, 5 a builder and 6 the default instance, while 2 and unknown values return
        // null.
        switch (p0 - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo2(enumTypeRegistry, "", new Object[]{"", "", FlagValidator.OPEN, ""});
            case 3:
                return new ValueMessage();
            case 4:
                return new MessageBuilder(enumTypeRegistry);
            case 5:
                return enumTypeRegistry;
        }
    }
}
