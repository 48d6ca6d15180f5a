/*
 * A protobuf lite message with no declared fields. One shared default instance is registered when
 * the class loads. dynamicMethod answers the runtime's requests for that instance, new instances,
 * a builder, schema info or the cached initialization state.
 */
package unnamed;

public final class ProtoMessage6 extends ProtoMessageBase {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private byte memoizedIsInitialized;
    private ProtoList unknownFields;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage6.class, ProtoMessage6.DEFAULT_INSTANCE);
    }

    public ProtoMessage6() {
        super();
        // A value of 2 means the initialization check has not yet been cached. Only 0 and 1 are
        // written later.
        this.memoizedIsInitialized = 2;
        this.unknownFields = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase argument) {
        // The switch works on method minus one. Method 1 returns the cached flag, and 3, 4, 5 and
        // 6 return schema info, a new message, a builder and the default instance.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(this.memoizedIsInitialized);
            }
            case 2: {
                return new RawMessageInfo2(ProtoMessage6.DEFAULT_INSTANCE, "", new Object[]{"", ProtoFieldOwner.class});
            }
            case 3: {
                return new ProtoMessage6();
            }
            case 4: {
                return new MessageBuilder2(ProtoMessage6.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage6.DEFAULT_INSTANCE;
            }
        }

        // Method 2 and any unmatched code cache the check result: 1 when an argument is passed, 0
        // when it is null. These always return null.
        byte initialized = argument == null ? ((byte)0) : ((byte)1);
        this.memoizedIsInitialized = initialized;
        return null;
    }
}
