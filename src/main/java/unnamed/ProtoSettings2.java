/*
 * Answers the numbered requests for the settings message, and hands out a shared default instance
 * that is registered once when the class loads.
 */
package unnamed;

/** The lite message of settings held by order items and ProtoMessage12. */
public final class ProtoSettings2 extends ProtoMessageBase {
    private static final ProtoSettings2 DEFAULT_INSTANCE = new ProtoSettings2();

    static {
        // This block runs after the field initializer above, so the instance it registers and
        // makes immutable is never null.
        registerDefaultInstance(ProtoSettings2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoSettings2();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
