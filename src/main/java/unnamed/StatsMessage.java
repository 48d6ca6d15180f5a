/*
 * The statistics message has no fields of its own; its static block registers the one default
 * instance as the class loads.
 */
package unnamed;

/** The lite message of statistics held by UserMessage. */
public final class StatsMessage extends ProtoMessageBase {
    private static final StatsMessage DEFAULT_INSTANCE = new StatsMessage();

    static {
        registerDefaultInstance(StatsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 6 returns the same default object on every call, while 4 builds a new instance each
        // time. A 5 wraps that default in a MessageBuilder, 1 answers the byte 1, and unknown
        // codes return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StatsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
