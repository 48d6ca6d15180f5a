/*
 * Protobuf-lite style message holding an index and two doubles, with a default instance registered
 * when the class loads. Its dynamicMethod reports the initialized flag as 1 and treats the
 * set-initialized call as a no-op. Other operation numbers return message info, a new instance, a
 * builder or the default instance.
 */
package unnamed;

public final class Sample extends ProtoMessageBase {
    private int index_;
    private double weight_;
    private double scale_;
    private static final Sample DEFAULT_INSTANCE;

    // Dispatches the generated-message operations by their code.
    @Override
    public Object dynamicMethod(int operation, ProtoMessageBase input) {
        switch (operation - 1) {
            case 0:
                // The message is always reported as initialized, since no field here is required
                // to be set.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The info gets three object entries, one for each of the three declared fields.
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Sample();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Unknown operations return null and change nothing.
            default:
                return null;
        }
    }

    static {
        Sample defaultInstance = new Sample();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Sample.class, DEFAULT_INSTANCE);
    }
}
