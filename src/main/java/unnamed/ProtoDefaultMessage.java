/*
 * Message type that answers the base class's numbered dynamicMethod requests and registers a
 * shared default instance when the class loads.
 */
package unnamed;

public final class ProtoDefaultMessage extends ProtoMessageBase {
    /**
     * Starts as the shared ProtoArrayList.EMPTY object.
     */
    private ProtoList entries = ProtoArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg0) {
        // Unlisted request numbers return null; 4 gives a new instance, 5 a builder over the
        // default instance, and 6 the default itself.
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                ProtoDefaultMessage defaultInstance = ProtoDefaultMessage.DEFAULT_INSTANCE;
                Object[] args = {"", Sample.class};
                return new RawMessageInfo2(defaultInstance, "", args);
            case 4:
                return new ProtoDefaultMessage();
            case 5:
                return new MessageBuilder(ProtoDefaultMessage.DEFAULT_INSTANCE);
            case 6:
                return ProtoDefaultMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final ProtoDefaultMessage DEFAULT_INSTANCE;

    static {
        ProtoDefaultMessage defaultInstance = new ProtoDefaultMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoDefaultMessage.class, defaultInstance);
    }
}
