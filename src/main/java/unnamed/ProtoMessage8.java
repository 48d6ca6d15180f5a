/*
 * A message type with one shared default instance, registered at class load, and a numbered
 * dispatch in dynamicMethod that returns its metadata, new instances and builders.
 */
package unnamed;

public final class ProtoMessage8 extends ProtoMessageBase {
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private int flags;
    private String name;
    private MessageTypeMarker items;
    private MessageTypeMarker secondaryItems;
    private ProtoList options;

    static {
        ProtoMessage8 protoMessage8 = new ProtoMessage8();
        DEFAULT_INSTANCE = protoMessage8;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage8.class, protoMessage8);
    }

    /**
     * Fields start as an empty string and the shared empty lists rather than null.
     */
    public ProtoMessage8() {
        this.name = "";
        MessageTypeMarker messageTypeMarker = ProtoArrayList.EMPTY;
        this.items = messageTypeMarker;
        this.secondaryItems = messageTypeMarker;
        this.options = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        // Code 1 returns byte 1, 3 the message info, 4 a new message, 5 a builder and 6 the
        // default instance; 2 and every other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage8();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
