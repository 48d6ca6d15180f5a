/*
 * Answers the numbered runtime requests for the nested message from one shared default instance,
 * which registration makes immutable.
 */
package unnamed;

/** A lite message nested in ProtoMessage10. */
public final class ProtoNestedMessage extends ProtoMessageBase {
    private static final ProtoNestedMessage DEFAULT_INSTANCE = new ProtoNestedMessage();

    static {
        registerDefaultInstance(ProtoNestedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoNestedMessage();
            case 5:
                // The builder starts from the frozen shared default instance, not from a fresh
                // mutable copy.
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
