/*
 * Defines a lite protobuf message whose one shared default instance is registered with
 * ProtoMessageBase when the class loads. dynamicMethod answers the base class's generic operations
 * by number, such as building the message info, a new instance, a builder or the default.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public final class ProtoMessage12 extends ProtoMessageBase {
    private static final ProtoMessage12 defaultInstance = new ProtoMessage12();
    private boolean enabled;
    private int flags;
    private int count;
    private ProtoSettings2 settings;
    private float ratio;
    private boolean visible;
    /**
     * Starts as the shared empty list, so a new message carries no unknown fields.
     */
    private ProtoList unknownFields = ProtoArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int operation, ProtoMessageBase argument) {
        // Operation 1 returns the byte 1, 3 the raw message info, 4 a new empty message, 5 a
        // builder seeded with the default, and 6 the default itself. Every other number, including
        // 2, returns null.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                RawMessageInfo2 messageInfo = new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", ProtoSettings2.class, "", "", "", "", "", FlagValidator.OPEN});
                return messageInfo;
            }
            case 3: {
                return new ProtoMessage12();
            }
            case 4: {
                MessageBuilder builder = new MessageBuilder(defaultInstance);
                return builder;
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage12.class, defaultInstance);
        final ProtoDefaults2 containingTypeDefaultInstance = ProtoDefaults2.getDefaultInstance();
        final WireFormat.FieldType intType = WireFormat.FieldType.INT32;
        // A missing ProtoDefaults2 default is only logged, and class loading goes on.
        if (containingTypeDefaultInstance == null) {
            Logger5.logError("Null containingTypeDefaultInstance");
        }
    }
}
