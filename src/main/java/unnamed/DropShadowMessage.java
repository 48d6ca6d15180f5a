/*
 * A message with no fields. It registers one shared default instance when the class loads, and
 * dynamicMethod answers the base class's requests from that instance.
 */
package unnamed;

/** The drop-shadow element message of MessageWithFloats; its fields are not known here. */
public final class DropShadowMessage extends ProtoMessageBase {
    private static final DropShadowMessage DEFAULT_INSTANCE = new DropShadowMessage();

    static {
        registerDefaultInstance(DropShadowMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 4 makes a fresh message, code 5 a MessageBuilder over the default, and code 6
        // returns the shared default. Code 1 yields byte 1, and any other code yields null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DropShadowMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
