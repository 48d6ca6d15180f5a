package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Coded output of the protocol-buffer wire format over the library's CodedOutputStream; wrapper is
 * the field writer that nested messages are written back through.
 */
public class CodedWriter {
    public final CodedOutputStream out;
    public ProtoWriter wrapper;

    public CodedWriter(CodedOutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) {
        try {
            out.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeVarint(int value) {
        try {
            out.writeUInt32NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeRaw(byte[] value, int offset, int length) {
        try {
            out.writeRawBytes(value, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
