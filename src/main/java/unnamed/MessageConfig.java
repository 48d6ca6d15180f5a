/*
 * Message class whose base-class hooks are answered by dynamicMethod, with a shared default
 * instance created and registered once when the class loads.
 */
package unnamed;

public final class MessageConfig extends ProtoMessageBase {
    private static final MessageConfig DEFAULT_INSTANCE;
    private boolean boolValue2;
    private int intValue4;
    private String strValue11 = "";
    private String strValue13 = "";
    private boolean boolValue1;
    private int intValue3;
    private float floatValue5;

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // Codes are 1-based: i = 1 yields byte 1, i = 4 a fresh instance, i = 6 the default, and 2
        // or anything outside 1 to 6 yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MessageConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        MessageConfig defaultInstance = new MessageConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered right after assignment so the base class can look up a non-null default
        // instance by class.
        ProtoMessageBase.registerDefaultInstance(MessageConfig.class, defaultInstance);
    }
}
