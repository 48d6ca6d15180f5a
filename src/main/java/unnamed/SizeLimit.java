/*
 * A message with no fields of its own. Its one shared default is registered with the base class at
 * class load, so it can be found by class.
 */
package unnamed;

/** The lite message of a size limit held by SettingsMessage2. */
public final class SizeLimit extends ProtoMessageBase {
    private static final SizeLimit DEFAULT_INSTANCE = new SizeLimit();

    static {
        registerDefaultInstance(SizeLimit.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Request 1 yields the byte 1, 4 a new empty instance, 5 a builder over the default, and 6
        // the shared default. Every other number yields null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SizeLimit();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
