/*
 * A generated-style message with five fields. Its dynamicMethod answers the runtime's requests by
 * number: the initialized flag, the schema info, a new instance, a builder and the shared default
 * instance.
 */
package unnamed;

public final class ProtoConfig2 extends ProtoMessageBase {
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    // field names are looked up reflectively through the message schema info
    private int zbd;
    private ProtoPayload zbe;
    private float zbf;
    private int zbg;
    private boolean zbh;

    static {
        ProtoConfig2 protoConfig2 = new ProtoConfig2();
        DEFAULT_INSTANCE = protoConfig2;
        ProtoMessageBase.registerDefaultInstance(ProtoConfig2.class, protoConfig2);
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        // The selector is shifted down by one: 1 returns initialized (1), 3 the schema, 4 a new
        // message, 5 a builder and 6 the default; 2 and every other value return null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objects = {"", "", "", "", FlagValidator.OPEN, ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
        }
        if (i2 == 3) {
            return new ProtoConfig2();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
