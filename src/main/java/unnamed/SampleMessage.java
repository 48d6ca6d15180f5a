/*
 * A generated-style message class with a default instance that is registered when the class loads.
 * dynamicMethod answers framework requests by a 1-based method id, so the base class can obtain
 * the schema, new instances or the default instance without reflection.
 */
package unnamed;

public final class SampleMessage extends ProtoMessageBase {
    private static final SampleMessage DEFAULT_INSTANCE;

    private int flags = 0;

    private int count;
    private float ratio;
    private Object message;

    public SampleMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg1) {
        // Ids 1 to 6 map to cases 0 to 5. Id 1 returns byte 1, id 2 returns null, and id 3 returns
        // the message info built on the default instance. Id 4 returns a new instance, id 5
        // returns a MessageWrapper and id 6 returns the default instance. Any other id returns
        // null.
        switch ((methodToInvoke) - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", ""});
            case 3:
                return new SampleMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new SampleMessage();
        ProtoMessageBase.registerDefaultInstance(SampleMessage.class, DEFAULT_INSTANCE);
    }
}
