/*
 * A lite message with no fields that keeps one shared default instance and answers method codes
 * with fixed values.
 */
package unnamed;

/** The second parameter message of a ProtoRecord2; its fields are not known here. */
public final class SecondaryParams extends ProtoMessageBase {
    private static final SecondaryParams DEFAULT_INSTANCE = new SecondaryParams();

    static {
        // Static initializers run in order, so DEFAULT_INSTANCE is already set when it is
        // registered.
        registerDefaultInstance(SecondaryParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SecondaryParams();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
