/*
 * A protobuf-lite message with a bits field, a list and a string, whose single default instance is
 * built and registered when the class loads. dynamicMethod answers the runtime's numbered
 * requests.
 */
package unnamed;

public final class LiteMessage2 extends ProtoMessageBase {
    private static final LiteMessage2 DEFAULT_INSTANCE;
    private int bits;
    private ProtoList items = ProtoArrayList.EMPTY;
    private String text = "";

    static {
        LiteMessage2 liteMessage2 = new LiteMessage2();
        DEFAULT_INSTANCE = liteMessage2;
        ProtoMessageBase.registerDefaultInstance(LiteMessage2.class, liteMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        // Codes shift down by one: 1 returns 1, 3 the message info, 4 a new instance, 5 a builder,
        // 6 the default instance; any other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LiteMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
