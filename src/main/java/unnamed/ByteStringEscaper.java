/*
 * Walks the bytes once and appends each as a simple escape, as itself when printable ASCII, or as
 * a three-digit octal escape.
 */
package unnamed;

/** Writes a byte string as the text form of messages quotes it: C escapes, octal for other non-printing bytes. */
public final class ByteStringEscaper {
    private ByteStringEscaper() {
    }

    public static String escape(ByteString2 bytes) {
        // Each byte yields at least one char, so the size is a lower bound on the output length.
        StringBuilder out = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                case 7:
                    out.append("\\a");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case 11:
                    out.append("\\v");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\'':
                    out.append("\\'");
                    break;
                case '"':
                    out.append("\\\"");
                    break;
                default:
                    // A byte of 0x80 or more is negative in Java, fails the first test and goes to
                    // the octal branch.
                    if (b >= 0x20 && b < 0x7f) {
                        out.append((char) b);
                    } else {
                        out.append('\\');
                        // b is widened to a signed int, so masking the top digit to two bits keeps
                        // the three digits within 0 to 255; for example, byte 0xFF (-1) gives 3,
                        // 7, 7 and so \377, and 0x80 gives \200.
                        out.append((char) ('0' + ((b >>> 6) & 3)));
                        out.append((char) ('0' + ((b >>> 3) & 7)));
                        out.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return out.toString();
    }
}
