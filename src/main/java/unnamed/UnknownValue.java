/*
 * A lite message with no fields of its own, answering the base class with fixed values.
 */
package unnamed;

/** The lite message of the layout hint held by ProtoSettingsMessage. */
public final class UnknownValue extends ProtoMessageBase {
    private static final UnknownValue DEFAULT_INSTANCE = new UnknownValue();

    static {
        registerDefaultInstance(UnknownValue.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 gives byte 1, 4 a new empty message, 5 a builder on the default, and 6 the
        // default itself; other codes give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new UnknownValue();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
