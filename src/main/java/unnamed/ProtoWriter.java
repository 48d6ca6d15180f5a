package unnamed;

/**
 * Writes the fields of a message to a coded output: what a message's codec hands its nested
 * messages and groups to.
 */
public interface ProtoWriter {
    void writeMessage(int fieldNumber, Object value, MessageCodec schema);

    void writeGroup(int fieldNumber, Object value, MessageCodec schema);
}
