/*
 * A lite message registering one default instance at class load, with no accessor for it.
 * dynamicMethod returns the byte 1, a new instance, a builder or the default for 1, 4, 5 and 6,
 * and otherwise null.
 */
package unnamed;

/** The lite message repeated in ProtoMessage6. */
public final class ProtoFieldOwner extends ProtoMessageBase {
    private static final ProtoFieldOwner DEFAULT_INSTANCE = new ProtoFieldOwner();

    static {
        registerDefaultInstance(ProtoFieldOwner.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoFieldOwner();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
