/*
 * Answers a message runtime's numbered requests with a fixed flag, a new instance, a builder or
 * the one shared default, which the static block registers when the class loads.
 */
package unnamed;

/** The lite message of events held by UserMessage. */
public final class EventsMessage extends ProtoMessageBase {
    private static final EventsMessage DEFAULT_INSTANCE = new EventsMessage();

    static {
        registerDefaultInstance(EventsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Codes other than 1, 4, 5 and 6 get null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new EventsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
