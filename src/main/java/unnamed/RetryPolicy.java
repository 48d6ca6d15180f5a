/*
 * A protobuf lite message with no fields, whose one shared default instance is registered when the
 * class loads.
 */
package unnamed;

/** The lite message of the retry policy held by SettingsMessage2. */
public final class RetryPolicy extends ProtoMessageBase {
    private static final RetryPolicy DEFAULT_INSTANCE = new RetryPolicy();

    static {
        registerDefaultInstance(RetryPolicy.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Selector 1 yields byte 1, 4 a new empty message, 5 a builder seeded with the default, 6
        // the shared default; any other selector gets null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new RetryPolicy();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
