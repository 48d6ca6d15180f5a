/*
 * BiConsumer that writes one element into one repeated child list of a CTCommentImpl. The first
 * argument is the Integer position and the second is the new element. The mode byte, fixed at
 * construction, picks the list. Each call replaces the element at that position through the
 * matching setXxxArray(int, value) setter and returns nothing.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAltChunk;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;

public final class ByteCommentSetter implements BiConsumer {
  /**
   * Selects the target list in accept; values 0 to 27 have their own case, and any other byte,
   * negative ones included, falls to the comment range end list.
   */
  public final byte mode;
  /**
   * Comment element that every call writes into.
   */
  public final CTCommentImpl impl;

  public ByteCommentSetter(CTCommentImpl target, byte b) {
    this.mode = b;
    this.impl = target;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    byte b = this.mode;
    CTCommentImpl target = this.impl;
    // The position must be an Integer; a null fails on unboxing with a NullPointerException before
    // any list is touched.
    int intValue = ((Integer) obj).intValue();
    // Several lists share an element type, so a successful cast does not prove the mode is right:
    // CTRunTrackChange fits modes 1, 7, 19 and 27; CTMarkupRange fits 3, 4, 14, 22 and the
    // default; CTMarkup fits 6, 13, 17 and 21; CTTrackChange fits 9, 18, 24 and 26; and
    // CTMoveBookmark fits 8 and 25. Any other type mismatch throws ClassCastException.
    switch (b) {
      case 0:
        target.setBookmarkStartArray(intValue, (CTBookmark) obj2);
        return;
      case 1:
        target.setMoveFromArray(intValue, (CTRunTrackChange) obj2);
        return;
      case 2:
        target.setProofErrArray(intValue, (CTProofErr) obj2);
        return;
      case 3:
        target.setMoveFromRangeEndArray(intValue, (CTMarkupRange) obj2);
        return;
      case 4:
        target.setBookmarkEndArray(intValue, (CTMarkupRange) obj2);
        return;
      case 5:
        target.setOMathArray(intValue, (CTOMath) obj2);
        return;
      case 6:
        target.setCustomXmlMoveToRangeEndArray(intValue, (CTMarkup) obj2);
        return;
      case 7:
        target.setInsArray(intValue, (CTRunTrackChange) obj2);
        return;
      case 8:
        target.setMoveToRangeStartArray(intValue, (CTMoveBookmark) obj2);
        return;
      case 9:
        target.setCustomXmlDelRangeStartArray(intValue, (CTTrackChange) obj2);
        return;
      case 10:
        target.setOMathParaArray(intValue, (CTOMathPara) obj2);
        return;
      case 11:
        target.setSdtArray(intValue, (CTSdtBlock) obj2);
        return;
      case 12:
        target.setAltChunkArray(intValue, (CTAltChunk) obj2);
        return;
      case 13:
        target.setCustomXmlInsRangeEndArray(intValue, (CTMarkup) obj2);
        return;
      case 14:
        target.setCommentRangeStartArray(intValue, (CTMarkupRange) obj2);
        return;
      case 15:
        // Example: mode 15 with arguments (2, p) replaces the third paragraph of the comment with
        // p, since positions start at 0.
        target.setPArray(intValue, (CTP) obj2);
        return;
      case 16:
        target.setTblArray(intValue, (CTTbl) obj2);
        return;
      case 17:
        target.setCustomXmlMoveFromRangeEndArray(intValue, (CTMarkup) obj2);
        return;
      case 18:
        target.setCustomXmlInsRangeStartArray(intValue, (CTTrackChange) obj2);
        return;
      case 19:
        target.setDelArray(intValue, (CTRunTrackChange) obj2);
        return;
      case 20:
        target.setPermEndArray(intValue, (CTPerm) obj2);
        return;
      case 21:
        target.setCustomXmlDelRangeEndArray(intValue, (CTMarkup) obj2);
        return;
      case 22:
        target.setMoveToRangeEndArray(intValue, (CTMarkupRange) obj2);
        return;
      case 23:
        target.setPermStartArray(intValue, (CTPermStart) obj2);
        return;
      case 24:
        target.setCustomXmlMoveFromRangeStartArray(intValue, (CTTrackChange) obj2);
        return;
      case 25:
        target.setMoveFromRangeStartArray(intValue, (CTMoveBookmark) obj2);
        return;
      case 26:
        target.setCustomXmlMoveToRangeStartArray(intValue, (CTTrackChange) obj2);
        return;
      case 27:
        target.setMoveToArray(intValue, (CTRunTrackChange) obj2);
        return;
      // Reached for every byte outside 0 to 27, such as 28 or -1.
      default:
        target.setCommentRangeEndArray(intValue, (CTMarkupRange) obj2);
        return;
    }
  }
}
