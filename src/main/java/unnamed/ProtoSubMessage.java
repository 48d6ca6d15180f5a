/*
 * Handles the numbered runtime requests for the doubly nested message from one shared default
 * instance, which is frozen at class load.
 */
package unnamed;

/** A lite message nested twice in ProtoMessage10. */
public final class ProtoSubMessage extends ProtoMessageBase {
    private static final ProtoSubMessage DEFAULT_INSTANCE = new ProtoSubMessage();

    static {
        registerDefaultInstance(ProtoSubMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                // Request 4 returns a new instance that starts mutable, unlike the registered
                // default.
                return new ProtoSubMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
