/*
 * Describes one segment of a QR code encoding: its mode, its start and length in the source text,
 * and the index of the charset it uses. byteLength gives the encoded size, which for BYTE mode
 * means encoding that substring in the segment's charset, and toString prints the mode followed by
 * either the charset name or the text.
 */
package unnamed;

import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.Mode;
import java.nio.charset.Charset;

public final class Segment {
  public final DialogActionHandler parsedData;
  public final Mode mode;
  public final int start;
  public final int eciIndex;
  public final int length;

  public Segment(DialogActionHandler parsedData, Mode mode, int start, int eciIndex, int length) {
    this.parsedData = parsedData;
    this.mode = mode;
    this.start = start;
    this.eciIndex = eciIndex;
    this.length = length;
  }

  public final int byteLength() {
    // In BYTE mode the size is the encoded byte count, not the character count; for example, "é"
    // is 1 character but 2 bytes in UTF-8. start plus length must lie within the text, or
    // substring throws.
    if (this.mode == Mode.BYTE) {
      DecodedPayload str = (DecodedPayload) this.parsedData.source;
      Charset charset = ((ECIEncoderSet) str.charsets).getCharset(this.eciIndex);

      String code = ((String) str.text).substring(this.start, (this.start + length));

      return code.getBytes(charset).length;
    } else {
      return this.length;
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(this.mode);
    sb.append('(');
    Mode currentMode = this.mode;
    DecodedPayload str = (DecodedPayload) this.parsedData.source;
    if (currentMode == Mode.ECI) {
      Charset charset = ((ECIEncoderSet) str.charsets).getCharset(this.eciIndex);
      sb.append(charset.displayName());
    } else {
      String code = ((String) str.text).substring(this.start, (this.start + length));
      StringBuilder sub = new StringBuilder();

      // Non-printable ASCII characters are shown as dots
      for (int i = 0; i < code.length(); i++) {
        // Only characters from space to tilde (0x20 to 0x7E) print as they are; any other
        // character, including non-ASCII letters, becomes a dot.
        if (code.charAt(i) < ' ' || code.charAt(i) > '~') {
          sub.append('.');
        } else {
          sub.append(code.charAt(i));
        }
      }
      sb.append(sub.toString());
    }
    sb.append(')');
    return sb.toString();
  }
}
