/*
 * Registers one shared default instance when the class loads; dynamicMethod answers the base
 * class's numbered requests from it.
 */
package unnamed;

/** One item of the repeated item fields of receipts and lite messages. */
public final class ItemMessage extends ProtoMessageBase {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    static {
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 yields byte 1; codes 4, 5 and 6 give a new empty message, a builder over the
        // default, and the default itself; any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ItemMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
