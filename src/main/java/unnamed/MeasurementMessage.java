/*
 * Protobuf-lite style message with a label, two floats and two ints. Its dynamicMethod answers
 * runtime requests by number, and a shared default instance is registered when the class loads.
 */
package unnamed;

public final class MeasurementMessage extends ProtoMessageBase
{
    private static final MeasurementMessage DEFAULT_INSTANCE = new MeasurementMessage();
    private String label = "";
    private float scaleX;
    private float scaleY;
    private int widthUnits;
    private int heightUnits;

    static {
        ProtoMessageBase.registerDefaultInstance(MeasurementMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final ProtoMessageBase protoMessageBase) {
        // Requests map as n=1 to byte 1, n=3 to message info, n=4 to a new instance, n=5 to a
        // builder and n=6 to the default instance; n=2 and any other value give null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] array = { "", "", "", "", "" };
                final MeasurementMessage defaultInstance = MeasurementMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", array);
            }
            case 3: {
                return new MeasurementMessage();
            }
            case 4: {
                return new MessageBuilder2(MeasurementMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return MeasurementMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
