/*
 * Defines a message with two string fields, both starting empty, registered with ProtoMessageBase
 * through a default instance created once when the class loads. dynamicMethod hands out instances,
 * builders and message info on request.
 */
package unnamed;

public final class StringPairMessage extends ProtoMessageBase
{
    private static final StringPairMessage defaultInstance;
    private String first;
    private String second;
    private int bitField0;
    
    static {
        ProtoMessageBase.registerDefaultInstance(StringPairMessage.class, defaultInstance = new StringPairMessage());
    }
    
    public StringPairMessage() {
        this.first = "";
        this.second = "";
    }
    
    @Override
    public final Object dynamicMethod(final int n, final ProtoMessageBase protoMessageBase) {
        // Cases are offset by one. An n of 1 returns the byte 1, 3 returns the info, 4 a new
        // message, 5 a builder and 6 the default instance; 2 or any other n returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return StringPairMessage.defaultInstance;
            }
            case 4: {
                return new MessageBuilder(StringPairMessage.defaultInstance);
            }
            case 3: {
                return new StringPairMessage();
            }
            case 2: {
                final StringPairMessage defaultInstance = StringPairMessage.defaultInstance;
                final String s = "";
                return new RawMessageInfo2(defaultInstance, "", new Object[] { s, s, "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
