/*
 * Message type whose one shared default instance is created and registered with ProtoMessageBase
 * when the class loads. dynamicMethod answers numbered requests by returning that instance, a
 * fresh instance, a builder seeded with it, or descriptive info built around it.
 */
package unnamed;

public final class BoolStringMessage extends ProtoMessageBase {
    private static final BoolStringMessage DEFAULT_INSTANCE;
    private boolean flag;
    private String text = "";

    static {
        BoolStringMessage defaultInstance = new BoolStringMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(BoolStringMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg1) {
        // The request code is shifted down by one. Request 1 returns byte 1, request 4 a new empty
        // instance, and request 6 the shared default. Request 2, and any code not listed, returns
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", ""};
                BoolStringMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new BoolStringMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
