/*
 * Protocol-buffer message holding an int, a list and one nested message field, with a single
 * default instance registered with ProtoMessageBase when the class loads. The runtime queries it
 * through dynamicMethod: i=1 returns the cached initialization byte, i=3 the message info, i=4 a
 * new empty message, i=5 a builder on the default and i=6 the default itself.
 */
package unnamed;

public final class GeneratedProtoMessage extends ProtoMessageBase {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE = new GeneratedProtoMessage();
    // zbd, zbe and zbf are resolved by name through the message info.
    private int zbd;
    private ProtoFieldMessage zbf;
    /**
     * Starts at 2, a value the default branch of dynamicMethod never stores; that branch writes 0
     * for a null argument and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList zbe = ProtoArrayList.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static GeneratedProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase argument) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", NestedMessage.class, ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                byte initialized;
                if (argument == null) {
                    initialized = 0;
                }
                else {
                    initialized = 1;
                }
                memoizedIsInitialized = initialized;
                return null;
        }
    }

    public final ProtoFieldMessage getNested() {
        if (zbf == null) {
            return ProtoFieldMessage.getDefaultInstance();
        }
        else {
            return zbf;
        }
    }
}
