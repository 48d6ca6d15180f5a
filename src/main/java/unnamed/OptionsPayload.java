/*
 * Registers the payload message's shared default instance when the class loads, and answers the
 * lite-message dispatch codes.
 */
package unnamed;

/** The lite message that carries the payload of OptionsMessage. */
public final class OptionsPayload extends ProtoMessageBase {
    private static final OptionsPayload DEFAULT_INSTANCE = new OptionsPayload();

    static {
        registerDefaultInstance(OptionsPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 returns the byte 1, code 4 a new empty payload, code 5 a builder over the
        // default, and code 6 the default itself. Other codes return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new OptionsPayload();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
