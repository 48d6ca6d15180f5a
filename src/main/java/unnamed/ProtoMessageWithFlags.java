/*
 * Lite protocol buffer message whose dynamicMethod answers requests by number: a stored flag, the
 * message schema, a new instance, a builder, or the shared default instance. The default instance
 * is created first and registered when the class loads.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ProtoMessageWithFlags extends ProtoMessageBase {
    private static final ProtoMessageWithFlags DEFAULT_INSTANCE = new ProtoMessageWithFlags();
    /**
     * Starts at 2 and is overwritten with 0 or 1 by the default branch of dynamicMethod; case 0
     * returns whatever value is stored.
     */
    private byte flags = 2;
    private SerializedMessage firstMessage;
    private int firstCount;
    private ByteString syntaxType = ByteString.EMPTY;
    private String label = "";
    private ProtoList defaultList = ProtoArrayList.EMPTY;
    /**
     * cachedList and sharedList start as the same empty list object as defaultList, because field
     * initializers run in declaration order.
     */
    private ProtoList cachedList = defaultList;
    private ProtoList sharedList = cachedList;
    private SerializedMessage2 secondMessage;
    private SerializedMessage3 thirdMessage;
    private int secondCount;
    private int thirdCount;

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg) {
        // Switches on methodToInvoke minus one. A request of 1 reads the flag, and 3 to 6 return
        // schema, instance, builder and default. A request of 2, or any unlisted value, falls to
        // the default branch.
        switch (methodToInvoke - 1) {
            case 0:
                return this.flags;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EntryMessage.class, "", "", ItemMessage.class, "", "", "", ElementMessage.class, "", ""});
            case 3:
                return new ProtoMessageWithFlags();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Records whether an argument was supplied
                this.flags = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessageWithFlags.class, DEFAULT_INSTANCE);
    }
}
