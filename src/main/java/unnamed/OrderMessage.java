/*
 * A protobuf-lite style order message that carries counts, a timestamp, nested extra and status
 * messages, text fields, and list and byte-string fields. One default instance is registered when
 * the class loads. Unlike the simpler messages here, it keeps a memoized initialization state that
 * starts at 2. dynamicMethod returns that state for methodToInvoke 1, schema info naming
 * ItemsMessage and StatusMessage for 3, a new instance for 4, a builder for 5 and the default for
 * 6.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final
class OrderMessage extends
        ProtoMessageBase {
    private static final
    OrderMessage defaultInstance = new OrderMessage();
    private
    int flags;
    private
    int itemCount;
    private
    int totalQuantity;
    private
    long timestamp;
    private
    ExtraMessage extra;
    private
    StatusInfo statusInfo;
    /**
     * The value 2 means the state is not yet computed; the default branch of dynamicMethod
     * overwrites it with 0 or 1.
     */
    private
    byte memoizedState = 2;
    private
    String orderNo = "";
    private
    String note = "";
    private
    ProtoList paymentMethodDefault = ProtoArrayList.EMPTY;
    private
    String paymentMethod = "";
    private
    ByteString statusDefault = ByteString.EMPTY;
    private
    String statusText = "";
    /**
     * Initializers run in order, so paymentMethodCopy and paymentMethodAlias start as the same
     * list object as paymentMethodDefault. Likewise statusCopy starts as the same object as
     * statusDefault.
     */
    private
    ProtoList paymentMethodCopy = paymentMethodDefault;
    private
    ProtoList paymentMethodAlias = paymentMethodCopy;
    private
    ByteString statusCopy = statusDefault;
    private
    String statusAlias = "";

    static {
        registerDefaultInstance(OrderMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedState;
            case 2:
                Object[] objArr = {
                        "",
                        "",
                        "",
                        ItemsMessage.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        StatusMessage.class
                };
                OrderMessage defaultInfo = defaultInstance;
                return new RawMessageInfo2(defaultInfo, "", objArr);
            case 3:
                return new OrderMessage();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                // Any unlisted methodToInvoke, including 2, stores 0 when arg is null and 1
                // otherwise, then returns null.
                memoizedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
