/*
 * Answers the lite runtime's dynamicMethod calls for a settings message that declares no fields of
 * its own.
 */
package unnamed;

/** The lite message of cache settings held by SettingsMessage2. */
public final class CacheSettings extends ProtoMessageBase {
    private static final CacheSettings DEFAULT_INSTANCE = new CacheSettings();

    static {
        // Registered at class load, so the shared default exists before any builder or parser asks
        // for it.
        registerDefaultInstance(CacheSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // 4 gives a fresh instance, 5 a builder over the default, 6 the shared default, 1 the byte
        // 1, and other codes null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new CacheSettings();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
