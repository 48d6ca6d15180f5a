/*
 * Registers one shared default instance when the class loads and answers the numbered requests of
 * the base class's dynamicMethod.
 */
package unnamed;

/** A lite message nested in the details of other messages. */
public final class NestedMessage extends ProtoMessageBase {
    private static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();

    static {
        registerDefaultInstance(NestedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 4 gives a fresh message, 5 a builder over the default, 6 the shared default and 1
        // the byte 1; any other code gets null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new NestedMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
