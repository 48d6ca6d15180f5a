/*
 * Protobuf-lite style message with state, config, enabled and label fields. Its dynamicMethod
 * answers numbered runtime requests with the stored mode byte, message info, a new instance, a
 * builder or the shared default instance.
 */
package unnamed;

public final class ProfileMessage extends ProtoMessageBase {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private int bitField0;
    private StateMessage state;
    private ConfigMessage config;
    private boolean enabled;
    /**
     * Starts at 2. The default branch sets it to 0 when arg is null and to 1 otherwise.
     */
    private byte mode = 2;
    private String label = "";

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // The subtraction maps method 1 to case 0, so method 2 and any unlisted number reach the
        // default branch.
        switch (method - 1) {
            case 0: {
                return this.mode;
            }
            case 2: {
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new ProfileMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                this.mode = (byte) (arg == null ? 0 : 1);
                return null;
            }
        }
    }

    static {
        ProfileMessage defaultInstance = new ProfileMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered by class so that the runtime can find the default instance.
        registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }
}
