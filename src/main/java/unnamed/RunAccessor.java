/*
 * Turns an index into an operation on a CTSdtContentRunImpl, with kind choosing both the child
 * element type and the action. A getXArray(i) call reads the existing child at position i, while
 * insertNewX(i) creates an empty child at position i and returns it. The kinds cover comment and
 * bookmark ranges, custom XML and move-from ranges, insertions, deletions, math, nested content
 * tags, proof errors, runs and hyperlinks. Each instance is bound to one content object and one
 * kind.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class RunAccessor implements Function {

    public final CTSdtContentRunImpl content;
    public final byte kind;

    public RunAccessor(CTSdtContentRunImpl content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object apply(Object o) {
        // The argument must be a non-null Integer; a null or another type throws here before any
        // element is touched.
        int i = (Integer) o;
        switch (kind) {
            case 0:
                return content.getCommentRangeEndArray(i);
            case 1:
                return content.getCustomXmlMoveFromRangeEndArray(i);
            case 2:
                // Insert kinds change the document: each call adds a new element, so applying the
                // same accessor twice at one index inserts two.
                return content.insertNewCustomXmlMoveFromRangeEnd(i);
            case 3:
                return content.getInsArray(i);
            case 4:
                return content.insertNewIns(i);
            case 5:
                return content.getCustomXmlDelRangeStartArray(i);
            case 6:
                return content.getOMathParaArray(i);
            case 7:
                return content.insertNewOMathPara(i);
            case 8:
                return content.getSdtArray(i);
            case 9:
                return content.insertNewSdt(i);
            // Reads and inserts do not alternate by parity, so each kind must be matched to its
            // case; for example, 10 reads bookmark starts and 11 inserts one.
            case 10:
                return content.getBookmarkStartArray(i);
            case 11:
                return content.insertNewBookmarkStart(i);
            case 12:
                return content.getDelArray(i);
            case 13:
                return content.insertNewDel(i);
            case 14:
                return content.insertNewCustomXmlDelRangeStart(i);
            case 15:
                return content.getMoveFromRangeStartArray(i);
            case 16:
                return content.insertNewMoveFromRangeStart(i);
            case 17:
                return content.getOMathArray(i);
            case 18:
                return content.insertNewOMath(i);
            case 19:
                return content.getCommentRangeStartArray(i);
            case 20:
                return content.insertNewCommentRangeStart(i);
            case 21:
                return content.getProofErrArray(i);
            case 22:
                return content.insertNewProofErr(i);
            case 23:
                return content.getRArray(i);
            case 24:
                return content.insertNewR(i);
            case 25:
                return content.getHyperlinkArray(i);
            case 26:
                return content.insertNewHyperlink(i);
            case 27:
                return content.getMoveFromRangeEndArray(i);
            case 28:
                return content.getCustomXmlMoveFromRangeStartArray(i);
            // Every kind from 29 up, and any negative kind, inserts a custom XML move-from range
            // start.
            default:
                return  content.insertNewCustomXmlMoveFromRangeStart(i);
        }
    }
}
