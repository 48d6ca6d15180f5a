/*
 * A lite message with a registered default instance and no public accessor for it. dynamicMethod
 * gives the byte 1, a new instance, a builder or the default for 1, 4, 5 and 6, and null for any
 * other number.
 */
package unnamed;

/** A lite message held in the two fields of FieldPairMessage. */
public final class ProtoField extends ProtoMessageBase {
    private static final ProtoField DEFAULT_INSTANCE = new ProtoField();

    static {
        registerDefaultInstance(ProtoField.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoField();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
