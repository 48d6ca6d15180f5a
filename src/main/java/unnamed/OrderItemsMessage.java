/*
 * A protobuf-lite style message that holds a count, a label and a payload object. One default
 * instance is registered when the class loads. dynamicMethod returns a result based on
 * methodToInvoke minus one: the initialized flag 1, schema info listing four message classes, a
 * fresh instance, a builder over the default, or the default itself. Any other value gives null.
 */
package unnamed;

public final
class OrderItemsMessage extends
        ProtoMessageBase {
    private static final
    OrderItemsMessage defaultInstance = new OrderItemsMessage();
    private
    int flags;
    private
    int count = 0;
    private
    String label = "";
    private
    Object payload;

    static {
        registerDefaultInstance(OrderItemsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {
                        "",
                        "",
                        "",
                        "",
                        ProtoSettings.class, LiteMessage2.class, ProtoMessage12.class, ProtoSettings2.class,
                };
                OrderItemsMessage defaultInfo = defaultInstance;
                return new RawMessageInfo2(defaultInfo, "", objArr);
            case 3:
                return new OrderItemsMessage();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
