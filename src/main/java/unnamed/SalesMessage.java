/*
 * Registers one shared default instance with ProtoMessageBase and answers its dynamicMethod codes
 * from it.
 */
package unnamed;

/** The lite message of sales held by ReceiptMessage. */
public final class SalesMessage extends ProtoMessageBase {
    private static final SalesMessage DEFAULT_INSTANCE = new SalesMessage();

    static {
        // Runs after DEFAULT_INSTANCE is set, since static initializers run in text order; placed
        // first, it would register null.
        registerDefaultInstance(SalesMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SalesMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
