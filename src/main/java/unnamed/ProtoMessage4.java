/*
 * Message type with a flag word, a count and a nested message. The static block creates the single
 * default instance and registers it. Cases 3, 5 and 6 all hand out that same default, either
 * directly or wrapped, while case 4 builds a new empty message.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoMessageBase {
    private static final ProtoMessage4 defaultInstance;

    private int flags;
    private int count;
    private NestedMessage helper;

    @Override
    public final Object dynamicMethod(int number, ProtoMessageBase object) {
        switch (number) {
            case 1:
                return (byte)1;
            case 3:
                Object[] paramTypes = {"", "", ""};
                return new RawMessageInfo2(defaultInstance, "", paramTypes);
            case 4:
                return new ProtoMessage4();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        // This has to run before any dynamicMethod call that reads defaultInstance.
        ProtoMessage4 message = new ProtoMessage4();
        defaultInstance = message;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage4.class, message);
    }
}
