/*
 * Defines a message type whose shared default instance is built and registered with
 * ProtoMessageBase when the class loads; dynamicMethod answers the base class's numbered requests
 * with an initialized flag, field info, a new instance, a builder or that default.
 */
package unnamed;

public final class ConfigMessage2 extends ProtoMessageBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage2.class, configMessage);
    }

    private int bitField;
    /**
     * Each new instance starts with level 1 and limit 5.
     */
    private int level = 1;
    private int limit = 5;

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Requests are numbered from 1, so request 3 yields the message info, and any number
        // outside 1 to 6 yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", FlagValidator.OPEN, ""};
                String info = "";
                return new RawMessageInfo2(DEFAULT_INSTANCE, info, fields);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
