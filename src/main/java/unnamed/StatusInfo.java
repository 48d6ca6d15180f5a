/*
 * A field-less lite message whose shared default instance is created and registered once, when the
 * class is first loaded.
 */
package unnamed;

/** The lite message of status details held by OrderMessage. */
public final class StatusInfo extends ProtoMessageBase {
    private static final StatusInfo DEFAULT_INSTANCE = new StatusInfo();

    static {
        registerDefaultInstance(StatusInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 yields the byte 1 and 4 a new empty instance. A 5 gives a MessageBuilder started
        // from the default, 6 gives the default, and any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StatusInfo();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
