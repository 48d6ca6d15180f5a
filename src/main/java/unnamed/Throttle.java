/*
 * Registers one shared default instance when the class loads, and answers dynamicMethod by number
 * with that default, a fresh empty message or a builder.
 */
package unnamed;

/** The lite message of the throttle held by SettingsMessage2. */
public final class Throttle extends ProtoMessageBase {
    private static final Throttle DEFAULT_INSTANCE = new Throttle();

    static {
        registerDefaultInstance(Throttle.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // 1 gives byte 1, 4 a new Throttle, 5 a MessageBuilder over the default, 6 the default
        // itself; any other number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Throttle();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
