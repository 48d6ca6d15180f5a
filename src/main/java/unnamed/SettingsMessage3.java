/*
 * Protobuf-lite style message with detail and extras submessages. Its dynamicMethod serves
 * numbered runtime requests for the initialized state, message info, a new instance, a builder or
 * the default instance.
 */
package unnamed;

public final class SettingsMessage3 extends ProtoMessageBase {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private DetailMessage detail;
    private ExtrasMessage extras;

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Method 1 becomes case 0. Method 2 and unlisted numbers return null.
        switch (method - 1) {
            case 0: {
                // Reports 1 on every call, without checking any field.
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SettingsMessage3();
            }
            case 4: {
                return (new MessageBuilder(DEFAULT_INSTANCE));
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }

    static {
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        // Makes the default instance available to lookups by class.
        registerDefaultInstance(SettingsMessage3.class, defaultInstance);
    }
}
