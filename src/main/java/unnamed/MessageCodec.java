package unnamed;

/**
 * The codec of one message type: writes a message's fields and gives its encoded size.
 */
public interface MessageCodec {
    void writeTo(Object message, ProtoWriter writer);

    int getSerializedSize(Object message);
}
