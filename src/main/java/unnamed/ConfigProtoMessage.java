/*
 * A protobuf lite message holding boolean, int, string and byte fields with presence bits. A
 * shared default instance is built and registered with the base class when the class loads, and
 * dynamicMethod returns runtime objects selected by an integer code.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ConfigProtoMessage extends ProtoMessageBase {
    private static final ConfigProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean selected_;
    private int flags_;
    private boolean required_;
    private int limit_;
    private int offset_;
    private boolean persistent_;
    private int index_ = -1;
    private ByteString payload_;
    private String name_;
    private boolean enabled_;
    private boolean visible_;

    static {
        ConfigProtoMessage defaultInstance = new ConfigProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ConfigProtoMessage.class, defaultInstance);
    }

    /**
     * New messages start with empty bytes, an empty name, enabled and visible set to true, and
     * index_ at -1. Every other field keeps its zero default.
     */
    public ConfigProtoMessage() {
        ByteString emptyBytes = ByteString.EMPTY;
        this.payload_ = emptyBytes;
        this.name_ = "";
        this.enabled_ = true;
        this.visible_ = true;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        // The code is shifted down by one. Code 1 returns byte 1, 3 returns the message info built
        // from the object table, 4 a new empty message, 5 a wrapper around the default instance,
        // and 6 the default instance itself. Any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            FlagValidator type = FlagValidator.TYPE_2;
            FlagValidator type2 = FlagValidator.TYPE_3;
            Object[] objArr = {"", "", "", "", type, "", "", "", "", "", "", type2, "", type2, ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new ConfigProtoMessage();
        }
        if (i2 == 4) {
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
