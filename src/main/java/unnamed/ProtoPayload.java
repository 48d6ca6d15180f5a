/*
 * Serves the lite runtime's requests for the payload message, with a single default instance that
 * is registered and frozen at class load.
 */
package unnamed;

/** The lite message that carries the payload of ProtoConfig2. */
public final class ProtoPayload extends ProtoMessageBase {
    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();

    static {
        registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoPayload();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Requests 3 and 7, for message info and parser, fall through to here and get null, as
            // does any other number.
            default:
                return null;
        }
    }
}
