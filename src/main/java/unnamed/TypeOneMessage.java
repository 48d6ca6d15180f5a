/*
 * A lite message with no fields of its own, whose dynamicMethod answers the base class with fixed
 * values.
 */
package unnamed;

/** The lite message in ProtoMessageLite2's typed field one; its fields are not known here. */
public final class TypeOneMessage extends ProtoMessageBase {
    private static final TypeOneMessage DEFAULT_INSTANCE = new TypeOneMessage();

    static {
        registerDefaultInstance(TypeOneMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 gives byte 1, 4 a new empty message, 5 a builder on the default, and 6 the
        // default itself; any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new TypeOneMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
