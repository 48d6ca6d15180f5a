package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/** Reads a message's fields one tag at a time from a coded input stream. */
public final class ProtoFieldReader {
    public final CodedInputStream input;
    public int tag;

    public ProtoFieldReader(CodedInputStream input) {
        this.input = input;
    }

    /** Reads the next tag and gives its field number, or Integer.MAX_VALUE at the end of the input. */
    public final int readFieldNumber() throws IOException {
        tag = input.readTag();
        if (tag == 0) {
            return Integer.MAX_VALUE;
        }
        return tag >>> 3;
    }

    public final void requireWireType(int wireType) throws InvalidProtoException {
        if ((tag & 7) != wireType) {
            throw InvalidProtoException.invalidWireType();
        }
    }

    public final ByteString2 readBytes() throws IOException {
        requireWireType(2);
        return new ByteSlice(input.readByteArray());
    }
}
