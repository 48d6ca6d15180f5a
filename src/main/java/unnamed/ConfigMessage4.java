/*
 * A protobuf-lite style message with five numeric fields whose shared default instance is
 * registered when the class loads; dynamicMethod answers the runtime's requests by method number.
 */
package unnamed;

public final class ConfigMessage4 extends ProtoMessageBase {
    private static final ConfigMessage4 defaultInstance = new ConfigMessage4();
    private int bitField0_;
    private double maxValue_;
    private int windowSize_;
    private int sampleCount_;
    private double minValue_;
    private double meanValue_;
    private byte memoizedState = 2;

    static {
        ProtoMessageBase.registerDefaultInstance(ConfigMessage4.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase readable) {
        // Shifting by one maps method 1 to the memoized state, 3 to message info, 4 to a new
        // instance, 5 to a builder and 6 to the default instance. Any other number, for example 2,
        // stores 0 when readable is null or 1 otherwise, and returns null.
        int index = method - 1;
        if (index == 0) {
            return memoizedState;
        } else if (index == 2) {
            Object[] info = new Object[]{"", "", "", "", "", ""};
            return new RawMessageInfo2(ConfigMessage4.defaultInstance, "", info);
        } else if (index == 3) {
            return new ConfigMessage4();
        } else if (index == 4) {
            return new MessageBuilder(ConfigMessage4.defaultInstance);
        } else if (index != 5) {
            memoizedState = readable == null ? (byte) 0 : (byte) 1;
            return null;
        } else {
            return ConfigMessage4.defaultInstance;
        }
    }
}
