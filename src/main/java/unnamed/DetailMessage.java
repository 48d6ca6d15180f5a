/*
 * A message type with no fields of its own that answers the base class's numbered requests from
 * one shared default instance.
 */
package unnamed;

/** The lite message of details held by SettingsMessage3. */
public final class DetailMessage extends ProtoMessageBase {
    private static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    static {
        // Registers the shared default with the base class as soon as the class is loaded.
        registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DetailMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
