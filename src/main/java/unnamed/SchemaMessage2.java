/*
 * A message type whose default instance is created and registered with ProtoMessageBase when the
 * class loads. dynamicMethod answers framework requests by index.
 */
package unnamed;

public final class SchemaMessage2 extends ProtoMessageBase {
    private static final SchemaMessage2 defaultInstance;

    private int limit;
    private int flags;
    private int timeoutMillis;
    private int count;

    static {
        SchemaMessage2 instance = new SchemaMessage2();
        defaultInstance = instance;
        ProtoMessageBase.registerDefaultInstance(SchemaMessage2.class, instance);
    }

    /**
     * timeoutMillis starts at 100, and the other ints start at 0.
     */
    public SchemaMessage2() {
        this.timeoutMillis = 100;
    }

    @Override
    public final Object dynamicMethod(int methodIndex, ProtoMessageBase defaultInstance) {
        Object last;
        // Indices are shifted by one. Index 1 returns 1 as a byte, 3 the message info built from
        // the default instance and a descriptor array, 4 a new instance, 5 a builder, and 6 the
        // shared default instance. Index 2 or anything else returns null.
        switch(methodIndex - 1) {
            case 0: {
                last = (byte) 1;
                return last;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", FlagValidator.TYPE_4, "", ""};
                last = new RawMessageInfo2(SchemaMessage2.defaultInstance, "", objects);
                return last;
            }
            case 3: {
                return new SchemaMessage2();
            }
            case 4: {
                return new MessageBuilder(SchemaMessage2.defaultInstance);
            }
            case 5: {
                last = SchemaMessage2.defaultInstance;
                return last;
            }
            default: {
                return null;
            }
        }
    }
}
