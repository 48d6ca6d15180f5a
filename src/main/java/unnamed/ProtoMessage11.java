/*
 * Message type with two string fields and a bit field. Its single default instance is built and
 * registered with the base class when the class loads, and dynamicMethod answers base-class
 * requests by numeric code.
 */
package unnamed;

// 协议模型类
public final class ProtoMessage11 extends ProtoMessageBase {

    private static final ProtoMessage11 createNew;

    static {

        ProtoMessage11 protoMessage11 = new ProtoMessage11();
        createNew = protoMessage11;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage11.class, protoMessage11);
    }

    // ========== 字段定义 ==========

    private int bitField2;

    private String something = "";

    private String something3 = "";

    @Override
    public final Object dynamicMethod(int index, ProtoMessageBase messageBase) {

        Object objects[];
        // The code is shifted down by one before the switch. Code 1 returns byte 1, 3 returns
        // message info built on the default instance, 4 a new empty instance, 5 a builder, and 6
        // the default instance. Code 2 and any other code return null.
        switch (index - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                objects = new Object[]{"", "", ""};
                return new RawMessageInfo2(createNew, "", objects);
            }
            case 3: {
                return new ProtoMessage11();
            }
            case 4: {
                return new MessageBuilder(createNew);
            }
            case 5: {
                return createNew;
            }
            default:
                return null;
        }
    }
}
