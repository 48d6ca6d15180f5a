/*
 * A protobuf-style message with ten fields. Its layout is described to ProtoMessageBase by
 * dynamicMethod instead of by accessors. A default instance is created once when the class loads
 * and registered with ProtoMessageBase under this class, and dynamicMethod hands it out on
 * request.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase {
    private int presenceBits;
    private boolean firstFlag;
    private int firstNumber;
    private int secondNumber;
    private int thirdNumber;
    private int fourthNumber;
    private int fifthNumber;
    /**
     * Starts true, unlike firstFlag, so both the default instance and every fresh instance carry
     * true here.
     */
    private boolean secondFlag = true;
    private String firstText = "";
    private String secondText = "";

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg) {
        // The request number is shifted down by one, so request 1 maps to case 0. Request 2 and
        // any number above 6 fall to the default and return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Request 3 returns the schema info. It pairs the default instance with an object
                // array that mixes strings and FlagValidator constants, which RawMessageInfo2
                // reads.
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "", FlagValidator.TYPE_1,
                                "", "", FlagValidator.OPEN, "",
                                FlagValidator.TYPE_0, "",
                                FlagValidator.TYPE_0, "",
                                FlagValidator.TYPE_0, "",
                                "",
                        });
            // Requests 4, 5 and 6 return, in that order, a new empty message, a builder seeded
            // with the default instance, and the shared default instance itself.
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
