/*
 * Lite protocol buffer message with a label and four ints, registered as its own default instance
 * at class load. dynamicMethod switches on methodToInvoke minus one. A request of 1 always gives
 * byte 1; 3 gives the schema, 4 a new instance, 5 a builder and 6 the default instance. Every
 * other request returns null without storing anything.
 */
package unnamed;

public final class ProtoMessageWithLabel extends ProtoMessageBase {
    private static final ProtoMessageWithLabel DEFAULT_INSTANCE = new ProtoMessageWithLabel();
    private int firstValue;
    private String label = "";
    private int secondValue;
    private int thirdValue;
    private int fourthValue;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessageWithLabel.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagValidator.OPEN, "", FlagValidator.OPEN, "", ""});
            case 3:
                return new ProtoMessageWithLabel();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
