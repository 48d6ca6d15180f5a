/*
 * Protocol buffer message with four int fields and one list-typed field, starting from the shared
 * empty list, served by a default instance registered when the class loads. dynamicMethod answers
 * runtime requests by code.
 */
package unnamed;

public final class ProtoRecord extends ProtoMessageBase {
    // Fields are accessed reflectively through the message schema.
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbh;
    private static final ProtoRecord DEFAULT_INSTANCE;
    private MessageTypeMarker zbg = ProtoArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int n, ProtoMessageBase object) {
        // After subtracting one: n = 1 returns byte 1, 3 builds message info from the default
        // instance, 4 a fresh instance, 5 a builder, 6 the default instance; 2 and unlisted codes
        // return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoRecord();
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", FlagValidator.OPEN};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    static {
        // Built before registration, so registerDefaultInstance receives a real object; later
        // default-instance requests return this same object.
        DEFAULT_INSTANCE = new ProtoRecord();
        ProtoMessageBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }
}
