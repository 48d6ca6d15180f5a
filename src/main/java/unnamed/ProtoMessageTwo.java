/*
 * Protobuf-lite message driven through dynamicMethod, with its default instance registered at
 * class load. Unlike its sibling, it keeps no initialization state.
 */
package unnamed;

public final class ProtoMessageTwo extends ProtoMessageBase {
    private static final ProtoMessageTwo DEFAULT_INSTANCE = new ProtoMessageTwo();
    // Field names below are resolved by name through the message info
    private int zbd;
    /**
     * Starts on the shared empty list.
     */
    private ProtoList zbe = ProtoArrayList.EMPTY;
    private String zbf = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessageTwo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessageBase other) {
        // Id 1 always reports 1, ids 3 to 6 give message info, a new message, a new builder and
        // the default instance, and any other id returns null without side effects.
        int methodType = methodId - 1;
        if (methodType != 0) {
            if (methodType != 2) {
                if (methodType != 3) {
                    if (methodType == 4) {
                        return new MessageBuilder(DEFAULT_INSTANCE);
                    }
                    if (methodType == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    return null;
                }
                return new ProtoMessageTwo();
            }
            Object[] objectArray3 = new Object[]{"", "", RepeatedItemMessage.class, ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objectArray3);
        }
        return (byte)1;
    }
}
