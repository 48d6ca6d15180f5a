/*
 * Protobuf-lite style message with a nested policy message, two int fields and a string label. The
 * base class reaches construction, builders and message info through dynamicMethod, keyed by the
 * type codes listed there.
 */
package unnamed;

public final class SettingsMessage4 extends ProtoMessageBase {

    private ParamsMessage policy;
    private int count;
    /**
     * Starts as an empty string rather than null.
     */
    private String label = "";
    private int version;

    /**
     * Static initializers run in text order, so this instance exists before the static block
     * registers it.
     */
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();

    static {
        ProtoMessageBase.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    // 1: initialization check, 3: message info, 4: new instance, 5: builder, 6: default instance
    @Override
    public final Object dynamicMethod(int type, ProtoMessageBase arg) {
        if (type == 1) {
            // Always reports the message as initialized.
            return (byte) 1;
        }
        if (type == 3) {
            Object[] info = {"", "", "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", info);
        }
        if (type == 4) {
            // A fresh instance, as distinct from the shared default returned for type 6.
            return new SettingsMessage4();
        }
        if (type == 5) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (type == 6) {
            return DEFAULT_INSTANCE;
        }
        // Any other type code yields null.
        return null;
    }
}
