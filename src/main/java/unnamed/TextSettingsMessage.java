/*
 * Defines a message with a boolean flag, a text field that starts empty, two nested message fields
 * that start null, and a bit field. It is registered with ProtoMessageBase through a default
 * instance created once when the class loads.
 */
package unnamed;

public final class TextSettingsMessage extends ProtoMessageBase
{
    private static final TextSettingsMessage defaultInstance;
    private boolean flag;
    private int bitField0;
    private SettingsMessage5 value;
    private String text;
    private SubjectMessage subject;
    
    static {
        ProtoMessageBase.registerDefaultInstance(TextSettingsMessage.class, defaultInstance = new TextSettingsMessage());
    }
    
    public TextSettingsMessage() {
        this.text = "";
    }
    
    @Override
    public final Object dynamicMethod(final int n, final ProtoMessageBase protoMessageBase) {
        // The request number is shifted down by one. 1 yields the byte 1, 3 a message info, 4 a
        // new message, 5 a MessageBuilder2 over the default instance and 6 the default instance; 2
        // or any other number yields null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return TextSettingsMessage.defaultInstance;
            }
            case 4: {
                return new MessageBuilder2(TextSettingsMessage.defaultInstance);
            }
            case 3: {
                return new TextSettingsMessage();
            }
            case 2: {
                final TextSettingsMessage defaultInstance = TextSettingsMessage.defaultInstance;
                final String s = "";
                return new RawMessageInfo2(defaultInstance, "", new Object[] { s, s, "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
