package unnamed;

/** The lite message holding the shape of a MessageWithFloats; its fields are not known here. */
public final class ShapeMessage extends ProtoMessageBase {
    private static final ShapeMessage DEFAULT_INSTANCE = new ShapeMessage();

    static {
        registerDefaultInstance(ShapeMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ShapeMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
