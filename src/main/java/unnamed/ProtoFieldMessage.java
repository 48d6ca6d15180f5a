/*
 * A lite message whose default instance is registered at class load and also returned by
 * getDefaultInstance. dynamicMethod maps 1 to the byte 1, 4 to a new instance, 5 to a builder over
 * the default and 6 to the default; any other number returns null.
 */
package unnamed;

/** A lite message nested in ProtoMessage10, ProtoMessageOne and GeneratedProtoMessage. */
public final class ProtoFieldMessage extends ProtoMessageBase {
    private static final ProtoFieldMessage DEFAULT_INSTANCE = new ProtoFieldMessage();

    static {
        // The static block comes after the field, so the instance already exists when it is
        // registered.
        registerDefaultInstance(ProtoFieldMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoFieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoFieldMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
