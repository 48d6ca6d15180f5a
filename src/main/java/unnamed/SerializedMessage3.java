/*
 * A lite message with no fields, set up like its siblings: one registered default and fixed
 * answers to method codes.
 */
package unnamed;

/** The third lite message held by ProtoMessageWithFlags. */
public final class SerializedMessage3 extends ProtoMessageBase {
    private static final SerializedMessage3 DEFAULT_INSTANCE = new SerializedMessage3();

    static {
        registerDefaultInstance(SerializedMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SerializedMessage3();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Codes other than 1, 4, 5 and 6, such as 0 or 7, fall through to null.
            default:
                return null;
        }
    }
}
