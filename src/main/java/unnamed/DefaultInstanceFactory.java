/*
 * A message type with no fields. One shared default instance is registered when the class loads,
 * and dynamicMethod answers the runtime's requests by number.
 */
package unnamed;

/** The value message of the map entry ProtoDescriptors describes; its fields are not known here. */
public final class DefaultInstanceFactory extends ProtoMessageBase {
    private static final DefaultInstanceFactory DEFAULT_INSTANCE = new DefaultInstanceFactory();

    static {
        registerDefaultInstance(DefaultInstanceFactory.class, DEFAULT_INSTANCE);
    }

    public static DefaultInstanceFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Case 1 returns the byte 1, case 4 a new empty instance, case 5 a builder over the
        // default and case 6 the shared default. Every other number yields null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DefaultInstanceFactory();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
