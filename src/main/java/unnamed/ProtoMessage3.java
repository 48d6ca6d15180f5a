/*
 * Message class whose shared default instance is created and registered when the class loads.
 * dynamicMethod answers the runtime's requests by number, and getSyntax maps the stored state to a
 * value from 1 to 3.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private NestedMessage details_;
    private byte memoizedIsInitialized = 2;
    private int state_;
    private ProtoList unknownFields = ProtoArrayList.EMPTY;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    /**
     * Traced: state 0 gives 1, 1 gives 2, 2 gives 3, and any other state gives 0, which is then
     * returned as 1.
     */
    public final int getSyntax() {
        int state = this.state_;
        int i;

        if (state != 0) {
            i = 2;
            if (state != 1) {
                if (state != 2) {
                    i = 0;
                } else {
                    i = 3;
                }
            }
        } else {
            i = 1;
        }

        if (i == 0) {
            return 1;
        } else {
            return i;
        }
    }

    public final ProtoList getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase liteMessage) {
        // Numbers 1, 3, 4, 5 and 6 return the memo byte, the message info, a new instance, a
        // builder and the default instance; every other number, 2 included, sets the memo byte to
        // 1 for a non-null argument or 0 for null and returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagValidator.OPEN, "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = liteMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
