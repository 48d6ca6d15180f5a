/*
 * Lite protobuf-style message with two string fields, title_ and value_, whose behaviour is
 * dispatched by dynamicMethod on proto minus 1. It keeps no initialization flag: case 0 always
 * reports 1 and case 1 returns null. The static block builds DEFAULT_INSTANCE, which cases 2, 4
 * and 5 share, and registers it under this class.
 */
package unnamed;

/**
 * Protobuf Lite メッセージ
 */
public final class ProtoMessageSimple extends ProtoMessageBase implements MessageLiteOrBuilder {
    private int bitField0_;
    private String title_;
    private String value_;

    @Override
    public final Object dynamicMethod(int proto, ProtoMessageBase gmmsg) {
        switch (proto - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {
                        "",
                        "",
                        ""
                };
                ProtoMessageSimple instance = DEFAULT_INSTANCE;
                RawMessageInfo2 helper = new RawMessageInfo2(instance, "", objects);
                return helper;
            }
            case 3:
                return new ProtoMessageSimple();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Codes outside 1 to 6 return null.
            default:
                return null;
        }
    }

    private static final ProtoMessageSimple DEFAULT_INSTANCE;
    static {
        ProtoMessageSimple defaultInstance = new ProtoMessageSimple();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessageSimple.class, defaultInstance);
    }
    public ProtoMessageSimple() {
        // フィールドの初期化
        this.title_ = "";
        this.value_ = "";
    }
}
