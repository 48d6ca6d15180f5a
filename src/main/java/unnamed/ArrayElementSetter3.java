/*
 * Writes one element into one of the repeated child lists of a structured-document-tag cell
 * content XML object, acting as a two-argument callback. The mode byte is fixed at construction
 * and picks which list's indexed setter accept calls. The value is cast to that list's element
 * type. One instance serves one list, so another list needs another instance with a different
 * mode.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtCell;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

/**
 * The BiConsumer is raw, so nothing checks the arguments at compile time. The index must be an
 * Integer and the value must match the type the mode expects, or accept fails with a cast error
 * before anything is written.
 */
public final class ArrayElementSetter3 implements BiConsumer {
    /**
     * Values 0 to 25 select named cases. Every other value, negatives included, falls through to
     * the permission-start list.
     */
    public final byte mode;
    public final CTSdtContentCellImpl target;

    /**
     * The content object is stored by reference, so every later write goes to this same object.
     */
    public ArrayElementSetter3(CTSdtContentCellImpl target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    // Sets the array element at the given index; the mode selects which array of the cell content.
    @Override
    public final void accept(Object index, Object value) {
        CTSdtContentCellImpl target = this.target;
        // Unboxing throws a NullPointerException for a null index and a ClassCastException for any
        // non-Integer, such as a Long.
        int intValue = (Integer) index;
        switch(this.mode) {
            case 0:
                // Example: mode 0 with index 2 replaces the third move-to range end. Each other
                // case has the same shape, with its own list and cast.
                target.setMoveToRangeEndArray(intValue, (CTMarkupRange) value);
                return;
            case 1:
                target.setBookmarkEndArray(intValue, (CTMarkupRange) value);
                return;
            case 2:
                target.setCustomXmlDelRangeEndArray(intValue, (CTMarkup) value);
                return;
            case 3:
                target.setMoveFromArray(intValue, (CTRunTrackChange) value);
                return;
            case 4:
                target.setCustomXmlMoveToRangeEndArray(intValue, (CTMarkup) value);
                return;
            case 5:
                target.setProofErrArray(intValue, (CTProofErr) value);
                return;
            case 6:
                target.setCommentRangeStartArray(intValue, (CTMarkupRange) value);
                return;
            case 7:
                target.setCustomXmlMoveFromRangeEndArray(intValue, (CTMarkup) value);
                return;
            case 8:
                target.setCustomXmlMoveToRangeStartArray(intValue, (CTTrackChange) value);
                return;
            case 9:
                target.setSdtArray(intValue, (CTSdtCell) value);
                return;
            case 10:
                target.setDelArray(intValue, (CTRunTrackChange) value);
                return;
            case 11:
                target.setMoveToArray(intValue, (CTRunTrackChange) value);
                return;
            case 12:
                target.setOMathArray(intValue, (CTOMath) value);
                return;
            case 13:
                target.setCommentRangeEndArray(intValue, (CTMarkupRange) value);
                return;
            case 14:
                target.setCustomXmlInsRangeEndArray(intValue, (CTMarkup) value);
                return;
            case 15:
                target.setCustomXmlDelRangeStartArray(intValue, (CTTrackChange) value);
                return;
            case 16:
                target.setMoveToRangeStartArray(intValue, (CTMoveBookmark) value);
                return;
            case 17:
                target.setPermEndArray(intValue, (CTPerm) value);
                return;
            case 18:
                target.setTcArray(intValue, (CTTc) value);
                return;
            case 19:
                target.setBookmarkStartArray(intValue, (CTBookmark) value);
                return;
            case 20:
                target.setMoveFromRangeStartArray(intValue, (CTMoveBookmark) value);
                return;
            case 21:
                target.setCustomXmlInsRangeStartArray(intValue, (CTTrackChange) value);
                return;
            case 22:
                target.setMoveFromRangeEndArray(intValue, (CTMarkupRange) value);
                return;
            case 23:
                target.setCustomXmlMoveFromRangeStartArray(intValue, (CTTrackChange) value);
                return;
            case 24:
                target.setInsArray(intValue, (CTRunTrackChange) value);
                return;
            case 25:
                target.setOMathParaArray(intValue, (CTOMathPara) value);
                return;
            // The default also covers mode 26 and above and negative modes, so an unexpected mode
            // writes to the permission-start list instead of failing.
            default:
                target.setPermStartArray(intValue, (CTPermStart) value);
                return;
        }
    }
}
