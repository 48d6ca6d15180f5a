/*
 * Protobuf-lite style message whose holder starts at ProtoArrayList.EMPTY, with a default instance
 * registered when the class loads. dynamicMethod handles operations by number. Operation 1 reads
 * the memoized flag, and 2 or any unknown code sets it to 0 for a null input and 1 otherwise.
 * Operations 3 through 6 return message info, a new instance, a builder, and the default instance.
 */
package unnamed;

public final class Options extends AbstractDelegatingHolder {
    private byte memoizedIsInitialized;
    private static final Options DEFAULT_INSTANCE;

    public Options() {
        this.holder = ProtoArrayList.EMPTY;
        // 2 is neither of the values that the setter branches write, so it marks a flag never set
        // since construction.
        this.memoizedIsInitialized = 2;
    }

    // Dispatches the generated-message operations by their code.
    @Override
    public Object dynamicMethod(int operation, ProtoMessageBase input) {
        // Codes are 1-based, so subtracting 1 makes code 1 case 0; code 0 or any code above 6
        // falls to the default.
        switch (operation - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (input == null ? 0 : 1);
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new Options();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (input == null ? 0 : 1);
                return null;
        }
    }

    static {
        // The static block builds the default with the plain constructor and registers it under
        // Options.class.
        Options defaultInstance = new Options();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Options.class, DEFAULT_INSTANCE);
    }

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
