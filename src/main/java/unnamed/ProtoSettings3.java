/*
 * Settings message with flags, limit and mode fields, where mode starts at 100. Its default
 * instance is created and registered with the base class in the static initializer, before any
 * caller can ask for it.
 */
package unnamed;

// 协议模型类
public final class ProtoSettings3 extends ProtoMessageBase implements MessageLiteOrBuilder {

    private static final ProtoSettings3 createNew;

    static {

        ProtoSettings3 protoSettings3 = new ProtoSettings3();
        createNew = protoSettings3;
        ProtoMessageBase.registerDefaultInstance(ProtoSettings3.class, protoSettings3);
    }

    // ========== 字段定义 ==========

    private int bitField;

    private int flags;

    private int limit;

    private int mode = 100;

    @Override
    public final Object dynamicMethod(int code, ProtoMessageBase liteMessage) {

        Object objArr[];
        // Same dispatch as the other message types. Code 1 yields byte 1, 3 yields message info
        // whose object array holds FlagValidator.OPEN, 4 a fresh instance, 5 a builder on the
        // default instance and 6 the default instance. All other codes give null.
        switch (code - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                objArr = new Object[]{"", "", FlagValidator.OPEN, "", ""};
                return new RawMessageInfo2(ProtoSettings3.createNew, "", objArr);
            }
            case 3: {
                return new ProtoSettings3();
            }
            case 4: {
                return new MessageBuilder(ProtoSettings3.createNew);
            }
            case 5: {
                return createNew;
            }
            default:
                return null;
        }
    }
}
