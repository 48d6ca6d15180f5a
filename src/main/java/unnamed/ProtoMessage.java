/*
 * Message type with a bitfield and four floats. Its dynamicMethod answers, by int code, with the
 * default instance, a new instance, a builder or the message info.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageBase {

    private static final ProtoMessage defaultInstance;
    private int bitField0_;
    private float firstFloat_;
    private float secondFloat_;
    private float thirdFloat_;
    private float fourthFloat_;

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        // The code is shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a builder on the default and 6 the default; 2 and every other code return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(defaultInstance, "",
                        new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                MessageBuilder builder = new MessageBuilder(defaultInstance);
                return builder;
            case 5:
                return defaultInstance;
            default:
        }
        return null;
    }

    static {
        // Created once at class load and registered before any caller can obtain it.
        defaultInstance = new ProtoMessage();
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }
}
