/*
 * Lite protobuf message that declares no fields. Loading the class registers its shared default
 * instance, and dynamicMethod answers the runtime's numbered requests from that instance.
 */
package unnamed;

/** The lite message that holds the subject of text settings. */
public final class SubjectMessage extends ProtoMessageBase {
    private static final SubjectMessage DEFAULT_INSTANCE = new SubjectMessage();

    static {
        registerDefaultInstance(SubjectMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 gives the byte 1, code 4 a new empty message, code 5 a MessageBuilder over the
        // default, and code 6 the default itself. All other codes give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SubjectMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
