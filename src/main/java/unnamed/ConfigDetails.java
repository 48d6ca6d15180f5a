/*
 * Registers one shared empty instance with ProtoMessageBase when the class loads, and answers
 * numbered requests through dynamicMethod.
 */
package unnamed;

/** The lite message of configuration details held by ConfigMessage3. */
public final class ConfigDetails extends ProtoMessageBase {
    private static final ConfigDetails DEFAULT_INSTANCE = new ConfigDetails();

    static {
        registerDefaultInstance(ConfigDetails.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 4 gives a fresh message, 5 a builder on the shared default, 6 that default, 1 the
        // byte 1; any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigDetails();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
