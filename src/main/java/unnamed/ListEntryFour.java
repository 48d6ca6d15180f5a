package unnamed;

/** The element message of a repeated field of ProtoMessageLite2; its fields are not known here. */
public final class ListEntryFour extends ProtoMessageBase {
    private static final ListEntryFour DEFAULT_INSTANCE = new ListEntryFour();

    static {
        registerDefaultInstance(ListEntryFour.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ListEntryFour();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
