/*
 * Adapts the indexed setters of one CTSdtContentRunImpl to a BiConsumer. The first argument is
 * unboxed to an int position, and the second is cast to the element type of the setter that kind
 * picks. That setter then stores the value at the position. Kinds 0 to 28 each name one setter,
 * and every other byte value, 29 included, goes to the custom-XML insert range start setter. A
 * value of the wrong type fails with ClassCastException before any setter runs.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDirContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRel;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSmartTagRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

// Sets one element of an SDT run content array; kind selects which array.
public final class SdtArraySetter implements BiConsumer {
   public final byte kind;
   /**
    * The target content object; every call writes into it directly.
    */
   public final CTSdtContentRunImpl content;

   public SdtArraySetter(CTSdtContentRunImpl content, byte kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final void accept(Object index, Object value) {
      byte kind = this.kind;
      CTSdtContentRunImpl content = this.content;
      // A null index throws NullPointerException here, and a non-Integer index throws
      // ClassCastException.
      int position = (Integer)index;
      switch(kind) {
      case 0:
         // Kinds 0, 19, 24 and 26 take CTMarkup, for custom-XML range ends.
         content.setCustomXmlMoveFromRangeEndArray(position, (CTMarkup)value);
         return;
      case 1:
         // Kinds 1, 6, 22 and 23 take CTRunTrackChange, for inserted, deleted, moved-from and
         // moved-to runs.
         content.setInsArray(position, (CTRunTrackChange)value);
         return;
      case 2:
         content.setOMathParaArray(position, (CTOMathPara)value);
         return;
      case 3:
         content.setSdtArray(position, (CTSdtRun)value);
         return;
      case 4:
         // Kinds 4, 13, 18 and the default take CTTrackChange, for custom-XML range starts.
         content.setCustomXmlDelRangeStartArray(position, (CTTrackChange)value);
         return;
      case 5:
         // Kind 5 takes CTBookmark and kind 7 takes CTMoveBookmark, while bookmark ends (kind 27)
         // use CTMarkupRange.
         content.setBookmarkStartArray(position, (CTBookmark)value);
         return;
      case 6:
         content.setDelArray(position, (CTRunTrackChange)value);
         return;
      case 7:
         content.setMoveFromRangeStartArray(position, (CTMoveBookmark)value);
         return;
      case 8:
         content.setOMathArray(position, (CTOMath)value);
         return;
      case 9:
         // Kinds 9, 14, 15, 16 and 27 take CTMarkupRange, for comment, move and bookmark range
         // markers.
         content.setCommentRangeStartArray(position, (CTMarkupRange)value);
         return;
      case 10:
         content.setProofErrArray(position, (CTProofErr)value);
         return;
      case 11:
         content.setRArray(position, (CTR)value);
         return;
      case 12:
         content.setHyperlinkArray(position, (CTHyperlink)value);
         return;
      case 13:
         content.setCustomXmlMoveFromRangeStartArray(position, (CTTrackChange)value);
         return;
      case 14:
         content.setMoveToRangeEndArray(position, (CTMarkupRange)value);
         return;
      case 15:
         content.setMoveFromRangeEndArray(position, (CTMarkupRange)value);
         return;
      case 16:
         content.setCommentRangeEndArray(position, (CTMarkupRange)value);
         return;
      case 17:
         content.setSmartTagArray(position, (CTSmartTagRun)value);
         return;
      case 18:
         content.setCustomXmlMoveToRangeStartArray(position, (CTTrackChange)value);
         return;
      case 19:
         content.setCustomXmlDelRangeEndArray(position, (CTMarkup)value);
         return;
      case 20:
         content.setSubDocArray(position, (CTRel)value);
         return;
      case 21:
         content.setCustomXmlArray(position, (CTCustomXmlRun)value);
         return;
      case 22:
         content.setMoveFromArray(position, (CTRunTrackChange)value);
         return;
      case 23:
         content.setMoveToArray(position, (CTRunTrackChange)value);
         return;
      case 24:
         content.setCustomXmlMoveToRangeEndArray(position, (CTMarkup)value);
         return;
      case 25:
         // Permission ends take CTPerm, the only setter here that uses that type.
         content.setPermEndArray(position, (CTPerm)value);
         return;
      case 26:
         content.setCustomXmlInsRangeEndArray(position, (CTMarkup)value);
         return;
      case 27:
         content.setBookmarkEndArray(position, (CTMarkupRange)value);
         return;
      case 28:
         content.setDirArray(position, (CTDirContentRun)value);
         return;
      default:
         // Reached for kind 29 and for any negative or larger byte, so an unexpected kind writes
         // into this array without any error.
         content.setCustomXmlInsRangeStartArray(position, (CTTrackChange)value);
         return;
      }
   }
}
