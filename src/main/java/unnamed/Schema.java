package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** How the runtime handles one message type: makes, merges, compares, sizes, writes and freezes its instances. */
public interface Schema {
    boolean isInitialized(Object message);

    void mergeFrom(Object message, ProtoFieldReader reader, ExtensionRegistryLite registry);

    void mergeFromBytes(Object message, byte[] data, int offset, int limit, ParserOptions registers);

    void copyFields(Object message, Object other);

    int hashCodeOf(ProtoMessageBase message);

    void makeImmutable(Object message);

    void writeTo(Object message, MultiTypeHolder writer);

    boolean isEqual(ProtoMessageBase message, ProtoMessageBase other);

    int getSerializedSize(ProtoMessageBase message);

    Object newInstance();
}
