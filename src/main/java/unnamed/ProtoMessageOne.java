/*
 * Protobuf-lite message whose reflective operations all go through dynamicMethod, keyed by an
 * operation id from the base class. The shared default instance is registered when the class
 * loads.
 */
package unnamed;

public final class ProtoMessageOne extends ProtoMessageBase {
    private static final ProtoMessageOne DEFAULT_INSTANCE = new ProtoMessageOne();
    // Field names below are resolved by name through the message info
    private int zbd;
    private ProtoFieldMessage zbf;
    private float zbg;
    private byte memoizedIsInitialized = (byte)2;
    private int zbe = 2;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessageOne.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessageBase other) {
        // Subtracting 1 maps ids to cases: 1 returns memoizedIsInitialized, 3 the message info, 4
        // a new empty message, 5 a new builder, and 6 the default instance. Any other id, such as
        // 2, stores 1 when other is non-null or 0 when it is null, then returns null.
        int methodType = methodId - 1;
        if (methodType != 0) {
            if (methodType != 2) {
                if (methodType != 3) {
                    if (methodType == 4) {
                        return new MessageBuilder(DEFAULT_INSTANCE);
                    }
                    if (methodType != 5) {
                        this.memoizedIsInitialized = other == null ? (byte)0 : (byte)1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoMessageOne();
            }
            Object[] objectArray2 = new Object[]{"", "", FlagValidator.OPEN, "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objectArray2);
        }
        return this.memoizedIsInitialized;
    }
}
