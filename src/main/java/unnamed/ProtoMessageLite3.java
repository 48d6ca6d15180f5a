/*
 * A message type like ProtoMessageBase2 but holding a bit field and one boolean, with a registered
 * default instance and the same numbered dispatch in dynamicMethod.
 */
package unnamed;

public final class ProtoMessageLite3 extends ProtoMessageBase {
    private static final ProtoMessageLite3 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flag;

    static {
        ProtoMessageLite3 instance = new ProtoMessageLite3();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite3.class, instance);
    }

    @Override
    public final Object dynamicMethod(int operation, ProtoMessageBase builder) {
        // The same 1-based mapping as ProtoMessageBase2, except that the message info here is
        // built from two entries instead of four.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = {"", ""};
                Object msgInfo = new RawMessageInfo2(DEFAULT_INSTANCE, "", args);
                return msgInfo;
            case 3:
                return new ProtoMessageLite3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
