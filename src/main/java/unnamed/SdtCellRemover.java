/*
 * Consumer that removes the child at an Integer index from one element list of a
 * CTSdtContentCellImpl. The list is chosen by kind, which is fixed when the remover is built, so
 * each instance always works on the same list. Kinds 0 to 26 each name their own list.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

/*
 * Removes the element at the given index from a cell content control;
 * kind picks which element list is affected.
 */
public final class SdtCellRemover implements Consumer {
    /**
     * Any value outside 0–26, including negatives, selects the permStart list.
     */
    public final byte kind;
    public final CTSdtContentCellImpl target;

    public SdtCellRemover(CTSdtContentCellImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * obj must be an Integer; any other type throws ClassCastException, and null throws
     * NullPointerException on unboxing. The index is passed on without a range check here.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0 -> target.removeMoveToRangeEnd(((Integer) obj).intValue());
            case 1 -> target.removeCustomXml(((Integer) obj).intValue());
            case 2 -> target.removeBookmarkEnd(((Integer) obj).intValue());
            case 3 -> target.removeCustomXmlDelRangeEnd(((Integer) obj).intValue());
            case 4 -> target.removeCustomXmlMoveToRangeEnd(((Integer) obj).intValue());
            case 5 -> target.removeProofErr(((Integer) obj).intValue());
            case 6 -> target.removeCommentRangeStart(((Integer) obj).intValue());
            case 7 -> target.removeCustomXmlMoveFromRangeEnd(((Integer) obj).intValue());
            case 8 -> target.removeMoveFrom(((Integer) obj).intValue());
            case 9 -> target.removeCustomXmlMoveToRangeStart(((Integer) obj).intValue());
            case 10 -> target.removeDel(((Integer) obj).intValue());
            case 11 -> target.removeMoveTo(((Integer) obj).intValue());
            case 12 -> target.removeOMath(((Integer) obj).intValue());
            case 13 -> target.removeCommentRangeEnd(((Integer) obj).intValue());
            case 14 -> target.removeSdt(((Integer) obj).intValue());
            case 15 -> target.removeCustomXmlInsRangeEnd(((Integer) obj).intValue());
            case 16 -> target.removeCustomXmlDelRangeStart(((Integer) obj).intValue());
            case 17 -> target.removeMoveToRangeStart(((Integer) obj).intValue());
            case 18 -> target.removePermEnd(((Integer) obj).intValue());
            case 19 -> target.removeTc(((Integer) obj).intValue());
            case 20 -> target.removeBookmarkStart(((Integer) obj).intValue());
            case 21 -> target.removeCustomXmlInsRangeStart(((Integer) obj).intValue());
            case 22 -> target.removeMoveFromRangeEnd(((Integer) obj).intValue());
            case 23 -> target.removeCustomXmlMoveFromRangeStart(((Integer) obj).intValue());
            case 24 -> target.removeIns(((Integer) obj).intValue());
            case 25 -> target.removeMoveFromRangeStart(((Integer) obj).intValue());
            case 26 -> target.removeOMathPara(((Integer) obj).intValue());
            // Reached for kind 27 and above and for negative kinds.
            default -> target.removePermStart(((Integer) obj).intValue());
        }
    }
}
