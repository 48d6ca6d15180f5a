/*
 * Protobuf-lite style message with a point and two double coordinates. A single static default
 * instance is registered with the base class, and dynamicMethod answers the base class's numbered
 * requests from it.
 */
package unnamed;

public final class DoubleCoordinateMessage extends ProtoMessageBase {
    private static final DoubleCoordinateMessage DEFAULT_INSTANCE = new DoubleCoordinateMessage();
    private int bitField0_;
    private PointMessage point_;
    private double latitude_;
    private double longitude_;

    static {
        ProtoMessageBase.registerDefaultInstance(DoubleCoordinateMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase type) {
        // Operation 1 returns 1 and operation 3 returns the message info. Operations 4, 5 and 6
        // return a new instance, a builder and the default instance. Operation 2 and any other
        // number return null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i == 3) {
                    return new DoubleCoordinateMessage();
                }
                if (i == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            Object[] objs = {"", "", "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objs);
        }
        return (byte) 1;
    }
}
