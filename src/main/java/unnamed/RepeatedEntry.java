/*
 * A message type with no fields whose one shared default instance is registered with the base
 * class when the class loads.
 */
package unnamed;

/** One entry of the repeated field of RepeatedProtoMessage. */
public final class RepeatedEntry extends ProtoMessageBase {
    private static final RepeatedEntry DEFAULT_INSTANCE = new RepeatedEntry();

    static {
        registerDefaultInstance(RepeatedEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            // Case 1 always answers 1. Case 4 builds a fresh instance, 5 a builder seeded with the
            // default, 6 returns the shared default, and any other number gives null.
            case 1:
                return (byte) 1;
            case 4:
                return new RepeatedEntry();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
