package unnamed;

import com.google.protobuf.CodedOutputStream;

/** Encoded sizes of tags, varints and byte fields, as protobuf-javalite's CodedOutputStream counts them. */
public final class CodedSizes {
    private CodedSizes() {
    }

    public static int computeTagSize(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, ByteString2 value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value.size()) + value.size();
    }
}
