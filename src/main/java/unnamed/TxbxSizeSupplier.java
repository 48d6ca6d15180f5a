/*
 * Supplier that returns the current element count of one child list of a WordprocessingML text box
 * content element, boxed as an Integer. The byte fixed at construction picks the list: codes 0 to
 * 28 each name a different list, and any other value counts custom XML delete-range end markers.
 * The count is read on each get, so it follows later edits to the content rather than the state at
 * construction.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class TxbxSizeSupplier implements Supplier {
    public final byte size;
    public final CTTxbxContentImpl content;

    public TxbxSizeSupplier(CTTxbxContentImpl cTTxbxContentImpl, byte by) {
        this.size = by;
        this.content = cTTxbxContentImpl;
    }

    @Override
    public final Object get() {
        // Every path assigns n, including the last case, 0, which simply ends the switch, so the
        // return always has a value.
        int n;
        byte by = this.size;
        CTTxbxContentImpl cTTxbxContentImpl = this.content;
        // Start and end markers of one range kind sit under unrelated codes: comment 27/21,
        // bookmark 14/11, permission 2/28, move-from range 20/16, move-to range 6/23, custom XML
        // insert 22/1, delete 9/default, move-from 26/10, move-to 17/19.
        switch (by) {
            default: {
                // Unlisted codes, such as 29 or -1, land here; this is the only list with no code
                // of its own.
                n = cTTxbxContentImpl.sizeOfCustomXmlDelRangeEndArray();
                break;
            }
            case 28: {
                n = cTTxbxContentImpl.sizeOfPermEndArray();
                break;
            }
            case 27: {
                n = cTTxbxContentImpl.sizeOfCommentRangeStartArray();
                break;
            }
            case 26: {
                n = cTTxbxContentImpl.sizeOfCustomXmlMoveFromRangeStartArray();
                break;
            }
            case 25: {
                n = cTTxbxContentImpl.sizeOfCustomXmlArray();
                break;
            }
            case 24: {
                n = cTTxbxContentImpl.sizeOfAltChunkArray();
                break;
            }
            case 23: {
                n = cTTxbxContentImpl.sizeOfMoveToRangeEndArray();
                break;
            }
            case 22: {
                n = cTTxbxContentImpl.sizeOfCustomXmlInsRangeStartArray();
                break;
            }
            case 21: {
                n = cTTxbxContentImpl.sizeOfCommentRangeEndArray();
                break;
            }
            case 20: {
                n = cTTxbxContentImpl.sizeOfMoveFromRangeStartArray();
                break;
            }
            case 19: {
                n = cTTxbxContentImpl.sizeOfCustomXmlMoveToRangeEndArray();
                break;
            }
            case 18: {
                n = cTTxbxContentImpl.sizeOfOMathArray();
                break;
            }
            case 17: {
                n = cTTxbxContentImpl.sizeOfCustomXmlMoveToRangeStartArray();
                break;
            }
            case 16: {
                n = cTTxbxContentImpl.sizeOfMoveFromRangeEndArray();
                break;
            }
            case 15: {
                // Code 15 counts direct child paragraphs only; paragraphs inside tables (code 0)
                // or structured blocks (code 5) are not included.
                n = cTTxbxContentImpl.sizeOfPArray();
                break;
            }
            case 14: {
                n = cTTxbxContentImpl.sizeOfBookmarkStartArray();
                break;
            }
            case 13: {
                n = cTTxbxContentImpl.sizeOfProofErrArray();
                break;
            }
            case 12: {
                // Tracked-change lists use codes 7 (insertions), 12 (deletions), 8 (moved-from)
                // and 4 (moved-to).
                n = cTTxbxContentImpl.sizeOfDelArray();
                break;
            }
            case 11: {
                n = cTTxbxContentImpl.sizeOfBookmarkEndArray();
                break;
            }
            case 10: {
                n = cTTxbxContentImpl.sizeOfCustomXmlMoveFromRangeEndArray();
                break;
            }
            case 9: {
                n = cTTxbxContentImpl.sizeOfCustomXmlDelRangeStartArray();
                break;
            }
            case 8: {
                n = cTTxbxContentImpl.sizeOfMoveFromArray();
                break;
            }
            case 7: {
                n = cTTxbxContentImpl.sizeOfInsArray();
                break;
            }
            case 6: {
                n = cTTxbxContentImpl.sizeOfMoveToRangeStartArray();
                break;
            }
            case 5: {
                n = cTTxbxContentImpl.sizeOfSdtArray();
                break;
            }
            case 4: {
                n = cTTxbxContentImpl.sizeOfMoveToArray();
                break;
            }
            case 3: {
                n = cTTxbxContentImpl.sizeOfOMathParaArray();
                break;
            }
            case 2: {
                n = cTTxbxContentImpl.sizeOfPermStartArray();
                break;
            }
            case 1: {
                n = cTTxbxContentImpl.sizeOfCustomXmlInsRangeEndArray();
                break;
            }
            case 0: {
                // Being the last case, it needs no break; control falls to the return.
                n = cTTxbxContentImpl.sizeOfTblArray();
            }
        }
        // Autoboxed, so callers receive an Object that must be cast to Integer.
        return n;
    }
}
