/*
 * Message class with one default instance, which is created and registered with ProtoMessageBase
 * when the class loads. dynamicMethod answers by code: 1 returns the byte 1, 3 builds a
 * RawMessageInfo2 over the default instance, 4 a new empty message, 5 a MessageBuilder2, and 6 the
 * default instance. Any other code returns null.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessageBase {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private CacheSettings cacheSettings;
    private LoadState loadState;
    private ClockSource clock;
    private MessageParser parser;
    private boolean dirty;
    private SizeLimit sizeLimit;
    private Throttle throttle;
    private RetryPolicy retryPolicy;

    // Dispatches the message runtime's operations by index.
    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase args) {
        return switch (method) {
            case 1 -> (byte) 1;
            case 3 -> {
                // Nine entries, one for each of the message's instance fields.
                Object[] fields = {"", "", "", "", "", "", "", "", ""};
                yield new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
            }
            case 4 -> {
                yield new SettingsMessage2();
            }
            case 5 -> {
                yield new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 6 -> {
                yield DEFAULT_INSTANCE;
            }
            default -> {
                yield null;
            }
        };
    }

    static {
        DEFAULT_INSTANCE = new SettingsMessage2();
        // This runs after DEFAULT_INSTANCE is assigned, so cases 3, 5 and 6 never see it null.
        ProtoMessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }
}
