package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Thrown when the bytes being parsed are not a well-formed message. */
public final class InvalidProtoException extends InvalidProtocolBufferException {
    public InvalidProtoException(String description) {
        super(description);
    }

    public static InvalidProtoException invalidWireType() {
        return new InvalidProtoException("Protocol message tag had invalid wire type.");
    }
}
