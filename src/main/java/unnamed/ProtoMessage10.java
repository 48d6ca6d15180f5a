/*
 * Message type whose single shared default instance is created and registered with
 * ProtoMessageBase while the class initializes. dynamicMethod answers numbered requests with the
 * cached initialization byte, message info, a new instance, a builder or that default instance.
 */
package unnamed;

public final class ProtoMessage10
        extends ProtoMessageBase {
    private ProtoNestedMessage value3;
    private ProtoSubMessage value4;
    private ProtoSubMessage value2;
    private ProtoFieldMessage value1;
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0;

    static {
        ProtoMessage10 instance = new ProtoMessage10();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage10.class, ((ProtoMessageBase) instance));
    }

    public ProtoMessage10() {
        // Starts at 2, a value the default branch never writes, since that branch stores only 0 or
        // 1.
        this.memoizedIsInitialized = 2;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg) {
        switch (methodToInvoke - 1) {
            case 0: {
                return Byte.valueOf(this.memoizedIsInitialized);
            }
            case 2: {
                Object[] fields = {"", "", "", "", ""};
                return new RawMessageInfo2(ProtoMessage10.DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new ProtoMessage10();
            }
            case 4: {
                return new MessageBuilder(ProtoMessage10.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage10.DEFAULT_INSTANCE;
            }
            default: {
                // Reached for methodToInvoke 2 and for anything outside 1 to 6: a null arg stores
                // 0, any other arg stores 1.
                this.memoizedIsInitialized = arg == null ? ((byte) 0) : ((byte) 1);
                return null;
            }
        }
    }
}
