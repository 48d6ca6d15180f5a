/*
 * Gives a message type with no fields of its own a single shared default instance and answers the
 * base class's dynamicMethod codes with it, with a fresh instance or with a builder.
 */
package unnamed;

/** The lite message repeated in ProtoMessage7. */
public final class qm6 extends ProtoMessageBase {
    private static final qm6 DEFAULT_INSTANCE = new qm6();

    static {
        // Runs once when the class loads, so the default instance is registered before any caller
        // asks the base class for it.
        registerDefaultInstance(qm6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 answers the byte 1, code 4 a new empty instance, code 5 a builder seeded with the
        // shared default, code 6 the shared default itself; any other code gets null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new qm6();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
