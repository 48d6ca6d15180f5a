/*
 * Message holding two doubles and a nested ConfigDetails; one DEFAULT_INSTANCE is registered with
 * ProtoMessageBase at class load and backs both dynamicMethod's answers and newBuilder.
 */
package unnamed;

@SuppressWarnings("all")
public final class ConfigMessage3 extends ProtoMessageBase {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private int bitField0;
    private double ratioX;
    private double ratioY;
    private ConfigDetails config;

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        final Object dbUpdate =
        switch (method - 1) {
            case 0 -> (byte) 1;
            case 2 -> new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3 -> new ConfigMessage3();
            case 4 -> new MessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
        return dbUpdate;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProtoMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public static void setConfig(ConfigMessage3 message, ConfigDetails value) {
        message.config = value;
        // Bit 1 of bitField0 records that config was set; the other bits are left as they are.
        message.bitField0 |= 1;
    }
}
