/*
 * A protobuf-lite style message that holds a name, a version, a token and a numeric kind. One
 * shared default instance is registered when the class loads. dynamicMethod dispatches on
 * methodToInvoke minus one and returns the initialized flag, schema info, a new instance, a
 * builder or the default. getKindCode maps the stored kind to a small code.
 */
package unnamed;

public final
class AppInfoMessage extends
        ProtoMessageBase implements MessageLiteOrBuilder {
    private static final
    AppInfoMessage defaultInstance = new AppInfoMessage();
    private
    int flags;
    private
    int kind;
    private
    String name = "";
    private
    String token = "";
    private
    String version = "";

    static {
        registerDefaultInstance(AppInfoMessage.class, defaultInstance);
    }

    public static
    AppInfoMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(
            int methodToInvoke,
            ProtoMessageBase arg) {
        // A methodToInvoke of 2 reaches case 1 here, so it falls to default and returns null, as
        // do values above 6.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {
                        "",
                        "",
                        FlagValidator.OPEN,
                        "",
                        "",
                        ""
                };
                AppInfoMessage defaultInfo = defaultInstance;
                return new RawMessageInfo2(defaultInfo, "", objArr);
            case 3:
                return new AppInfoMessage();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final
    String getName() {
        return name;
    }

    public final
    String getVersion() {
        return version;
    }

    public final
    String getToken() {
        return token;
    }

    public final
    int getKindCode() {
        // Stored kind 0 maps to 1, 1 maps to 2 and 2 maps to 3. Any other value gives 0, and the
        // final check turns that into 1, so kind 7 yields 1.
        int i11 = kind;
        int i12 = 1;
        if (i11 != 0) {
            i12 = 2;
            if (i11 != 1) {
                if (i11 != 2) {
                    i12 = 0;
                } else {
                    i12 = 3;
                }
            }
        }
        if (i12 == 0) {
            return 1;
        }
        return i12;
    }
}
