/*
 * Message type with one shared default instance, registered with the base class when the class
 * loads. dynamicMethod answers the base class's requests by operation code, handing out that
 * default, fresh instances, builders or message info.
 */
package unnamed;

public final class ProtoMessage9 extends ProtoMessageBase {
    private static final ProtoMessage9 DEFAULT_INSTANCE = new ProtoMessage9();
    private int bits;
    private String label = "";
    private String description = "";
    /**
     * level starts at 1 rather than the zero default of an int field.
     */
    private int level = 1;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage9.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int n, ProtoMessageBase a) {
        // Shifting the one-based code to zero-based gives: n of 1 returns byte 1, 3 the message
        // info, 4 a new instance, 5 a builder on the default, and 6 the default itself. Code 2 and
        // any other code return null.
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return ProtoMessage9.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(ProtoMessage9.DEFAULT_INSTANCE);
                }
                return new ProtoMessage9();
            }
            return new RawMessageInfo2(ProtoMessage9.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FlagValidator.OPEN});
        }
        return (byte) 1;
    }
}
