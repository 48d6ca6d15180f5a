/*
 * Keeps a single default instance, registered with the base class on class load, and dispatches
 * dynamicMethod by number: 1 yields byte 1, 4 a fresh instance, 5 a builder over the default, 6
 * the default itself, any other number null.
 */
package unnamed;

/** One entry of the repeated entry fields of receipts and flagged messages. */
public final class EntryMessage extends ProtoMessageBase {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();

    static {
        registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new EntryMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
