/*
 * Defines a message type with seven nested message fields and a cached initialization byte, with
 * its default instance registered when the class loads.
 */
package unnamed;

public final class UserMessage extends ProtoMessageBase {
    private static final UserMessage DEFAULT_INSTANCE;

    static {
        UserMessage message = new UserMessage();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase.registerDefaultInstance(UserMessage.class, message);
    }

    private int bitField;
    private SessionMessage session;
    private ProtoConfig2 profile;
    private ErrorsMessage errors;
    private CacheMessage cache;
    private EventsMessage events;
    private SettingsMessage settings;
    private StatsMessage stats;
    /**
     * mode starts at 2, and request 1 returns it until the default branch overwrites it.
     */
    private byte mode = 2;

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Request 2 and any unlisted number fall to the default branch, which sets mode to 1 for a
        // non-null arg and 0 for null, then returns null; requests 3 to 6 give field info, a new
        // instance, a MessageBuilder2 and the default.
        switch (method - 1) {
            case 0:
                return mode;
            case 2:
                Object[] fields = {"", "", "", "", "", "", "", ""};
                String info = "";
                return new RawMessageInfo2(DEFAULT_INSTANCE, info, fields);
            case 3:
                return new UserMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                int newMode = (arg == null) ? 0 : 1;
                mode = (byte) newMode;
                return null;
        }
    }
}
