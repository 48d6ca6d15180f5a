/*
 * A field-less lite message whose default instance is made and registered once, when the class
 * initializes.
 */
package unnamed;

/** The second lite message held by ProtoMessageWithFlags. */
public final class SerializedMessage2 extends ProtoMessageBase {
    private static final SerializedMessage2 DEFAULT_INSTANCE = new SerializedMessage2();

    static {
        registerDefaultInstance(SerializedMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SerializedMessage2();
            case 5:
                // Each code 5 request gets a new builder and code 4 a new instance, while code 6
                // always returns the same shared default.
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
