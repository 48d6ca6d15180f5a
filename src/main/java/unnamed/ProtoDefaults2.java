/*
 * A lite message with one shared default instance, registered when the class loads. dynamicMethod
 * answers by number: 1 gives the byte 1, 4 a new instance, 5 a builder over the default, 6 the
 * default, and any other number gives null.
 */
package unnamed;

/** The message that ProtoMessage12's extension extends; its fields are not known here. */
public final class ProtoDefaults2 extends ProtoMessageBase {
    private static final ProtoDefaults2 DEFAULT_INSTANCE = new ProtoDefaults2();

    static {
        // Runs after the field initializer above, so the registered instance is never null.
        registerDefaultInstance(ProtoDefaults2.class, DEFAULT_INSTANCE);
    }

    public static ProtoDefaults2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoDefaults2();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
