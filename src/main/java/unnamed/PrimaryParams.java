/*
 * A message type with no fields of its own; its static block registers one shared default
 * instance, which the base class can then look up by class.
 */
package unnamed;

/** The first parameter message of a ProtoRecord2; its fields are not known here. */
public final class PrimaryParams extends ProtoMessageBase {
    private static final PrimaryParams DEFAULT_INSTANCE = new PrimaryParams();

    static {
        registerDefaultInstance(PrimaryParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 returns the byte 1, 4 a fresh empty instance, 5 a builder seeded with the default
        // instance, and 6 the shared default itself; any other code returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new PrimaryParams();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
