/*
 * Defines a protobuf-lite message with one shared default instance, registered when the class
 * loads. dynamicMethod answers the runtime's requests for metadata, new instances, builders and
 * the default instance.
 */
package unnamed;

public final class ProtoConfig extends ProtoMessageBase {
    /**
     * Created before the static block registers it, because static initializers run in textual
     * order.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    private int zbd;
    private float zbe = 0.05f;
    private float zbf = 0.5f;
    private boolean zbg;
    private int zbh = 10;
    private int zbi = 200;
    private float zbj = 0.8f;
    private int zbk = 4;
    private int zbl = 10;
    private float zbm = 0.2f;
    private float zbn = 0.1f;
    private boolean zbo;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation, ProtoMessageBase newMessage) {
        // operation is shifted down by one. 1 returns byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default instance. 2 and any other value return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }

        return null;
    }
}
