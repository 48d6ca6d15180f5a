/*
 * A message with no fields of its own, whose shared default instance is registered with the base
 * class when the class loads.
 */
package unnamed;

/** One entry of the repeated settings of ProtoSettingsMessage. */
public final class SettingsItem extends ProtoMessageBase {
    private static final SettingsItem DEFAULT_INSTANCE = new SettingsItem();

    static {
        registerDefaultInstance(SettingsItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Request 1 gives the byte 1, 4 a fresh empty instance, 5 a builder seeded with the
        // default, and 6 the default itself. Any other number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SettingsItem();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
