/*
 * Answers the lite runtime's dynamicMethod calls for a message that declares no fields of its own.
 */
package unnamed;

/** The lite message of the cache held by UserMessage. */
public final class CacheMessage extends ProtoMessageBase {
    private static final CacheMessage DEFAULT_INSTANCE = new CacheMessage();

    static {
        // Runs at class load, so the default instance is registered before any dynamicMethod call
        // can return it.
        registerDefaultInstance(CacheMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // 4 gives a fresh instance, 5 a builder over the default, 6 the shared default, 1 the byte
        // 1, and other codes null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new CacheMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
