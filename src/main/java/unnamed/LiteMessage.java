/*
 * A lite protobuf-style message whose dynamicMethod answers framework requests by number: the
 * memoized initialized flag, message info, new instances, builders, or the shared default
 * instance.
 */
package unnamed;

public final class LiteMessage extends ProtoMessageBase {
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int bits;
    private SubMessage subMessage;
    private float scale;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that dynamicMethod can store, so an unset
     * state stays apart from a recorded result.
     */
    private byte memoizedInitialized = (byte) 2;
    private ProtoList entries = ProtoArrayList.EMPTY;

    static {
        // Registers the default instance when the class loads, before any lookup by class can run.
        ProtoMessageBase.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Dispatch is on method minus one, so method 1 maps to case 0 and method 2, the missing
        // case 1, falls into the default branch.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other request records whether the message was initialized
                this.memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
