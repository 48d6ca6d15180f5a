/*
 * Defines a message type with four int fields and a presence bit field; its default instance is
 * created and registered when the class loads. dynamicMethod serves the base class's numbered
 * requests with a constant initialized flag, field info, new instances, a MessageBuilder or the
 * default.
 */
package unnamed;

public final class ParamsMessage extends ProtoMessageBase {
    private static final ParamsMessage DEFAULT_INSTANCE;

    static {
        ParamsMessage message = new ParamsMessage();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase.registerDefaultInstance(ParamsMessage.class, message);
    }

    private int bitField;
    private int size;
    private int index;
    private int offset;
    private int count;

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Requests are numbered from 1; any number outside 1 to 6 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", "", "", ""};
                String info = "";
                return new RawMessageInfo2(DEFAULT_INSTANCE, info, fields);
            case 3:
                return new ParamsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
