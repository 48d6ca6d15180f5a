/*
 * Protocol buffer message with five int fields and one shared DEFAULT_INSTANCE, registered with
 * ProtoMessageBase when the class loads. dynamicMethod answers the base class's numbered requests
 * from that instance.
 */
package unnamed;

public final class SettingsProto extends ProtoMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message info, so they keep their original names.
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg;
    /**
     * The other four fields start at 0, while this one starts at 2 in every instance, including
     * the default.
     */
    private int zbh = 2;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        ProtoMessageBase.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase instance) {
        // After the shift by one, method 1 returns the byte 1, 3 builds message info from the
        // default instance, 4 a new instance, 5 a wrapper of the default and 6 the default itself.
        // Method 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = new Object[]{"", "", FlagValidator.OPEN, "", "", ""};
                SettingsProto settingsProto = DEFAULT_INSTANCE;
                return new RawMessageInfo2(settingsProto, "", objArr);
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}
