/*
 * Defines a protobuf-lite style message with name and alias string fields. Framework requests
 * reach it as numbers through dynamicMethod. One DEFAULT_INSTANCE is built and registered when the
 * class loads. dynamicMethod hands that instance out, creates fresh instances and builders,
 * describes the fields, and reads or records the initialization flag.
 */
package unnamed;

public final class MessageProto extends
        ProtoMessageBase implements
        MessageLiteOrBuilder {
    public static MessageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            int methodToInvoke, ProtoMessageBase arg) {
        // Request numbers are shifted down by one. 1 reads the flag, 3 returns the message info, 4
        // a new instance, 5 a builder and 6 the default instance. 2 or any other number records
        // the flag.
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                final Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";

                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 3:
                return new MessageProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                // Stores 1 for a non-null arg and 0 otherwise, then returns null. For example,
                // request 2 with a non-null arg makes a later request 1 return 1.
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }

    public final String getName() {
        return name;
    }

    public final String getAlias() {
        return alias;
    }

    /**
     * 2 means nothing has been recorded yet. Only the default branch of dynamicMethod changes it.
     */
    private byte memoizedIsInitialized = 2;

    static {
        // Assigns the blank final declared further down; a static initializer may assign it before
        // its textual declaration.
        MessageProto messageProto = new MessageProto();
        DEFAULT_INSTANCE = messageProto;
        MessageProto.registerDefaultInstance(MessageProto.class, messageProto);
    }

    private String name = "";
    private String alias = "";

    private static final MessageProto DEFAULT_INSTANCE;
    private int bitField;
}
