/*
 * A shared default instance is registered at class load and serves the base class's numbered
 * requests.
 */
package unnamed;

/** One entry of the repeated items of OrderMessage. */
public final class ItemsMessage extends ProtoMessageBase {
    private static final ItemsMessage DEFAULT_INSTANCE = new ItemsMessage();

    static {
        registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 gives byte 1; code 4 gives a fresh instance, 5 a builder on the default, 6 the
        // default; any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ItemsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
