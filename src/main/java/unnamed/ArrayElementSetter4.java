/*
 * Writes one element into one of thirty element lists of a math-argument XML bean, chosen by a
 * type code fixed at construction. The caller builds the setter once with a target and an opType,
 * then passes it as a two-argument callback. Each later call supplies an index and an element. The
 * switch casts both and forwards them to the matching indexed setter on the target.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTD;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTM;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTR;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSmartTagRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;

/** Sets an element in an array. */
public final class ArrayElementSetter4 implements BiConsumer {

  /**
   * The bean every accept call writes into; it is fixed for the life of the setter.
   */
  public final CTOMathArgImpl target;
  /**
   * Picks the element list: codes 0 to 28 each map to their own setter, and any other value falls
   * through to setPermEndArray.
   */
  public final byte opType;

  /**
   * Both arguments are stored as given, and no check is made on the code's range.
   */
  public ArrayElementSetter4(CTOMathArgImpl target, byte opType) {
    this.opType = opType;
    this.target = target;
  }

  /**
   * Example: new ArrayElementSetter4(arg, (byte) 12).accept(2, link) calls
   * arg.setHyperlinkArray(2, link).
   */
  @Override
  public void accept(Object index, Object object) {
    // The index must be an Integer, because the (int) cast unboxes it; null throws
    // NullPointerException and any other type throws ClassCastException. The element is cast to
    // the list's type, so a mismatch also throws ClassCastException. Several codes share a type,
    // such as 5, 7, 10, 13 and 24 for CTMarkupRange. With those, a wrong code still passes the
    // cast and writes into a different list.
    switch (opType) {
      case 0:
        target.setCustomXmlMoveFromRangeEndArray((int) index, (CTMarkup) object);
        return;
      case 1:
        target.setDArray((int) index, (CTD) object);
        return;
      case 2:
        target.setOMathParaArray((int) index, (CTOMathPara) object);
        return;
      case 3:
        target.setBookmarkStartArray((int) index, (CTBookmark) object);
        return;
      case 4:
        target.setMoveFromRangeStartArray((int) index, (CTMoveBookmark) object);
        return;
      case 5:
        target.setMoveFromRangeEndArray((int) index, (CTMarkupRange) object);
        return;
      case 6:
        target.setDelArray((int) index, (CTRunTrackChange) object);
        return;
      case 7:
        target.setBookmarkEndArray((int) index, (CTMarkupRange) object);
        return;
      case 8:
        target.setMoveToRangeStartArray((int) index, (CTMoveBookmark) object);
        return;
      case 9:
        target.setCustomXmlInsRangeEndArray((int) index, (CTMarkup) object);
        return;
      case 10:
        target.setCommentRangeStartArray((int) index, (CTMarkupRange) object);
        return;
      case 11:
        target.setCustomXmlMoveToRangeEndArray((int) index, (CTMarkup) object);
        return;
      case 12:
        target.setHyperlinkArray((int) index, (CTHyperlink) object);
        return;
      case 13:
        target.setMoveToRangeEndArray((int) index, (CTMarkupRange) object);
        return;
      case 14:
        target.setCustomXmlDelRangeStartArray((int) index, (CTTrackChange) object);
        return;
      case 15:
        target.setCustomXmlMoveToRangeStartArray((int) index, (CTTrackChange) object);
        return;
      case 16:
        target.setCustomXmlDelRangeEndArray((int) index, (CTMarkup) object);
        return;
      case 17:
        target.setSdtArray((int) index, (CTSdtRun) object);
        return;
      case 18:
        target.setInsArray((int) index, (CTRunTrackChange) object);
        return;
      case 19:
        target.setMoveFromArray((int) index, (CTRunTrackChange) object);
        return;
      case 20:
        target.setFldSimpleArray((int) index, (CTSimpleField) object);
        return;
      case 21:
        target.setSmartTagArray((int) index, (CTSmartTagRun) object);
        return;
      case 22:
        target.setMoveToArray((int) index, (CTRunTrackChange) object);
        return;
      case 23:
        target.setPermStartArray((int) index, (CTPermStart) object);
        return;
      case 24:
        target.setCommentRangeEndArray((int) index, (CTMarkupRange) object);
        return;
      case 25:
        target.setCustomXmlInsRangeStartArray((int) index, (CTTrackChange) object);
        return;
      case 26:
        target.setMArray((int) index, (CTM) object);
        return;
      case 27:
        target.setProofErrArray((int) index, (CTProofErr) object);
        return;
      case 28:
        target.setRArray((int) index, (CTR) object);
        return;
      // Catches every code outside 0 to 28, negative bytes included, so no opType is ever
      // rejected.
      default:
        target.setPermEndArray((int) index, (CTPerm) object);
    }
  }
}
