/*
 * Protobuf-lite style settings message with an enabled flag, options, a schema, two flags and two
 * ratios. A static default instance is registered with the base class, and dynamicMethod answers
 * numbered requests from it.
 */
package unnamed;

public final class ProtoSettingsMessage2 extends ProtoMessageBase {
    private static final ProtoSettingsMessage2 DEFAULT_INSTANCE = new ProtoSettingsMessage2();
    private int bitField0_;
    private boolean enabled_;
    private OptionsMessage options_;
    private ProtoConfig schema_;
    /**
     * The initializers give both flags true and the ratios 0.7 and 0.8, so every new instance,
     * including the default one, starts with these values rather than false and 0.
     */
    private boolean firstFlag_ = true;
    private boolean secondFlag_ = true;
    private float firstRatio_ = 0.7F;
    private float secondRatio_ = 0.8F;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoSettingsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation, ProtoMessageBase arg) {
        // Operation 1 returns 1 and operation 3 returns the message info. Operations 4, 5 and 6
        // return a new instance, a builder and the default instance, and any other number returns
        // null.
        int i = operation - 1;
        if (i != 0) {
            if (i != 2) {
                if (i == 3) {
                    return new ProtoSettingsMessage2();
                }
                if (i == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            Object[] objs = {"", "", "", "", "", "", "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objs);
        }
        return (byte) 1;
    }
}
