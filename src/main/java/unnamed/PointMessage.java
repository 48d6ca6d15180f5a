/*
 * Message type with a flag word and two float offsets. dynamicMethod answers numbered requests
 * with the shared default instance, a new empty instance, a builder seeded from the default, or
 * message info. The static block registers the default with the base class.
 */
package unnamed;

public final class PointMessage extends ProtoMessageBase {
    private static final PointMessage defaultInstance = new PointMessage();

    private int flags;
    private float offsetX;
    private float offsetY;

    @Override
    public final Object dynamicMethod(int number, ProtoMessageBase object) {
        // Any number without a case returns null.
        switch (number) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] paramTypes = {"", "", ""};
                return new RawMessageInfo2(defaultInstance, "", paramTypes);
            case 4:
                return new PointMessage();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        ProtoMessageBase.registerDefaultInstance(PointMessage.class, defaultInstance);
    }
}
