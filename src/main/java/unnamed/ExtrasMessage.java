/*
 * A lite message with no fields of its own. Its single default instance is registered with
 * ProtoMessageBase when the class loads.
 */
package unnamed;

/** The lite message of extras held by SettingsMessage3. */
public final class ExtrasMessage extends ProtoMessageBase {
    private static final ExtrasMessage DEFAULT_INSTANCE = new ExtrasMessage();

    static {
        registerDefaultInstance(ExtrasMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 gives byte 1, 4 a new message, 5 a builder over the default and 6 the default
        // itself; any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ExtrasMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
