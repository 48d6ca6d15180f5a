/*
 * A protobuf-lite style message with no declared fields. dynamicMethod answers the runtime's
 * numbered requests, and the static block registers the shared default instance when the class
 * loads. New instances start with zeroed bit fields and the shared empty unknown-field list.
 */
package unnamed;

public final class ProtoMessage14 extends ProtoMessageBase
{
    private static final ProtoMessage14 DEFAULT_INSTANCE = new ProtoMessage14();
    private int bitField0_;
    private int bitField1_;
    private int bitField2_;
    private int bitField3_;
    private ProtoList unknownFields;

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase o)
    {
        // The switch is on i - 1: i = 1 returns byte 1, i = 3 returns the message info, i = 4 a
        // new instance, i = 5 a builder on the default, and i = 6 the default itself. i = 2 and
        // any other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] messageInfo = {"", "", FlagValidator.OPEN, "", "", ""};
                ProtoMessage14 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", messageInfo);
            case 3:
                return new ProtoMessage14();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public ProtoMessage14()
    {
        this.unknownFields = ProtoArrayList.EMPTY;
        this.bitField0_ = 0;
        this.bitField1_ = 0;
        this.bitField2_ = 0;
        this.bitField3_ = 0;
    }

    static {
        registerDefaultInstance(ProtoMessage14.class, DEFAULT_INSTANCE);
    }
}
