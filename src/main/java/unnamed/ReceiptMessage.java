/*
 * Holds one message's fields and answers the base class's per-method requests through
 * dynamicMethod. A single default instance is created and registered with ProtoMessageBase when
 * the class loads.
 */
package unnamed;

public final class ReceiptMessage extends ProtoMessageBase {

    /**
     * Declared above the static block, so it is already set when the registration runs.
     */
    private static final ReceiptMessage DEFAULT_INSTANCE = new ReceiptMessage();

    private int bitField0_;
    private long updatedAt_;
    private SalesMessage sales_;
    private PaymentItemMessage paymentItem_;
    private int count_;
    /**
     * Field initializers run in textual order. refunds_, paymentItems_ and itemRows_ each copy the
     * field set before them, so all four lists begin as the same ProtoArrayList.EMPTY instance.
     */
    private ProtoList paymentSummary_ = ProtoArrayList.EMPTY;
    private ProtoList refunds_ = paymentSummary_;
    private ProtoList paymentItems_ = refunds_;
    private String industryType_ = "";
    private ProtoList itemRows_ = paymentItems_;
    private String changeNote_ = "";
    private ProtoList paymentConfig_ = ProtoArrayList.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(ReceiptMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase other) {
        // 按方法编号返回：初始化标记、消息描述、新实例、构建器或默认实例
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "", new Object[]{
                        "",
                        "",
                        SampleMessage.class,
                        "",
                        EntryMessage.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", ItemMessage.class,
                        ""});
            case 3:
                return new ReceiptMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
