/*
 * The same pattern as a field-less message: a single default instance, registered with the base
 * class in the static block.
 */
package unnamed;

/** One entry of a repeated field of ProtoMessageTwo. */
public final class RepeatedItemMessage extends ProtoMessageBase {
    private static final RepeatedItemMessage DEFAULT_INSTANCE = new RepeatedItemMessage();

    static {
        registerDefaultInstance(RepeatedItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            // dynamicMethod maps request numbers to results: 1 gives the byte 1, 4 a new instance,
            // 5 a builder from the default, 6 the default itself, and anything else null.
            case 1:
                return (byte) 1;
            case 4:
                return new RepeatedItemMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
