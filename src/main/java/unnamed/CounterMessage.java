/*
 * Message type holding four int counters and a list of records, served through the
 * ProtoMessageBase dynamicMethod protocol. The static block builds the one default instance and
 * registers it under this class, and dynamicMethod hands out that instance, a fresh one, a builder
 * or schema info.
 */
package unnamed;

public final class CounterMessage extends ProtoMessageBase implements MessageLiteOrBuilder {
    private static final CounterMessage DEFAULT_INSTANCE;
    private int maxCount_;
    private ProtoList records_ = ProtoArrayList.EMPTY;
    private int serverIndex_;
    private int totalImported_;
    private int usedCount_;

    static {
        CounterMessage counterMessage = new CounterMessage();
        DEFAULT_INSTANCE = counterMessage;
        ProtoMessageBase.registerDefaultInstance(CounterMessage.class, counterMessage);
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessageBase argument) {
        // Ids are 1-based: methodId 1 hits case 0 and returns byte 1, methodId 3 returns the
        // schema info, 6 the shared default; ids outside 1 to 6 return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", FlagValidator.OPEN, "", "", ""};
                CounterMessage counterMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(counterMessage, "", objects);
            case 3:
                return new CounterMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
