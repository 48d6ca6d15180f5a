/*
 * The theme message type used by ProtoSettingsMessage. Its dynamicMethod hands the message runtime
 * a shared default instance, new instances and builders.
 */
package unnamed;

/** The lite message of a theme held by ProtoSettingsMessage. */
public final class ThemeMessage extends ProtoMessageBase {
    private static final ThemeMessage DEFAULT_INSTANCE = new ThemeMessage();

    static {
        // Registers the shared default instance when the class loads, before any message of this
        // type is built.
        registerDefaultInstance(ThemeMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Codes not listed here return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ThemeMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
