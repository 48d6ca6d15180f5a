/*
 * Implements a lite message. Its static initializer creates and registers the default instance.
 * Its dynamicMethod answers the runtime's requests for the memoized initialization state, message
 * info, a new instance, a builder or the default instance.
 */
package unnamed;

// Protobuf-lite message
public final class SchemaMessage extends ProtoMessageBase implements MessageLiteOrBuilder {
    private static final SchemaMessage DEFAULT_INSTANCE;
    private int bitField;
    private Options unknownFields;
    /**
     * Stays 2 until the default branch of dynamicMethod stores 0 or 1, and case 0 returns whatever
     * is stored.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList intList = ProtoArrayList.EMPTY;
    private ProtoList messageList = ProtoArrayList.EMPTY;
    private boolean enabled = true;
    private String name = "";
    private String value = "";

    static {
        final SchemaMessage schemaMessage;
        schemaMessage = new SchemaMessage();
        DEFAULT_INSTANCE = schemaMessage;
        ProtoMessageBase.registerDefaultInstance(SchemaMessage.class, schemaMessage);
    }

    // Dispatches the message-lite operation selected by i
    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase generatedMessageLite) {
        // The operation code is shifted down by one before matching, so i = 1 reads the memoized
        // state and i = 6 returns the default instance. Every code not listed, including 2, takes
        // the default branch.
        switch (i - 1) {
            case 2: {
                Object[] objects = {"", "", "", "", "", "", ""};
                SchemaMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            }
            case 0:
                return this.memoizedIsInitialized;
            case 3:
                return new SchemaMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
