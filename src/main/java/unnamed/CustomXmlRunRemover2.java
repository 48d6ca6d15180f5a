/*
 * Removes one child element, at a given index, from a CTCustomXmlRunImpl, choosing which kind of
 * child through a byte code fixed at construction. The object is built once with its target and
 * code, then used as a Consumer of Integer indexes. Each accept call unboxes the index and runs a
 * single switch that picks one remove method. No state changes after construction, so one instance
 * can be fed any number of indexes.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

/**
 * The raw Consumer type means callers get no compile-time check that the argument is an Integer.
 */
public final class CustomXmlRunRemover2 implements Consumer {
    /**
     * Selects the remove method: codes 0 to 28 each map to one child kind, and every other value
     * falls through to removeOMath.
     */
    public final byte action;
    /**
     * Element whose children are removed. The same target is used for every accept call.
     */
    public final CTCustomXmlRunImpl target;

    /**
     * The code is not range-checked here, so an unknown value only shows up later as a removeOMath
     * call.
     */
    public CustomXmlRunRemover2(CTCustomXmlRunImpl cTCustomXmlRunImpl, byte by) {
        this.action = by;
        this.target = cTCustomXmlRunImpl;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.action;
        CTCustomXmlRunImpl cTCustomXmlRunImpl = this.target;
        // The cast and unboxing throw ClassCastException for a non-Integer argument and
        // NullPointerException for null, before anything is removed.
        int intValue = ((Integer) obj).intValue();
        // Each case returns right after its single remove call, so exactly one child is removed
        // per call. For example, action 3 with argument 2 calls removeR(2).
        switch (b) {
            case 0:
                cTCustomXmlRunImpl.removeCommentRangeEnd(intValue);
                return;
            case 1:
                cTCustomXmlRunImpl.removePermEnd(intValue);
                return;
            case 2:
                cTCustomXmlRunImpl.removeCustomXmlMoveToRangeEnd(intValue);
                return;
            case 3:
                cTCustomXmlRunImpl.removeR(intValue);
                return;
            case 4:
                cTCustomXmlRunImpl.removeSdt(intValue);
                return;
            case 5:
                cTCustomXmlRunImpl.removeDel(intValue);
                return;
            case 6:
                cTCustomXmlRunImpl.removeCustomXmlMoveToRangeStart(intValue);
                return;
            case 7:
                cTCustomXmlRunImpl.removeCustomXml(intValue);
                return;
            case 8:
                cTCustomXmlRunImpl.removeBookmarkEnd(intValue);
                return;
            case 9:
                cTCustomXmlRunImpl.removeFldSimple(intValue);
                return;
            case 10:
                cTCustomXmlRunImpl.removeCommentRangeStart(intValue);
                return;
            case 11:
                cTCustomXmlRunImpl.removeBdo(intValue);
                return;
            case 12:
                cTCustomXmlRunImpl.removeMoveFrom(intValue);
                return;
            case 13:
                cTCustomXmlRunImpl.removeCustomXmlMoveFromRangeStart(intValue);
                return;
            case 14:
                cTCustomXmlRunImpl.removeMoveFromRangeStart(intValue);
                return;
            case 15:
                cTCustomXmlRunImpl.removeCustomXmlMoveFromRangeEnd(intValue);
                return;
            case 16:
                cTCustomXmlRunImpl.removeCustomXmlInsRangeStart(intValue);
                return;
            case 17:
                cTCustomXmlRunImpl.removeCustomXmlDelRangeEnd(intValue);
                return;
            case 18:
                cTCustomXmlRunImpl.removeCustomXmlDelRangeStart(intValue);
                return;
            case 19:
                cTCustomXmlRunImpl.removeCustomXmlInsRangeEnd(intValue);
                return;
            case 20:
                cTCustomXmlRunImpl.removeProofErr(intValue);
                return;
            case 21:
                cTCustomXmlRunImpl.removeHyperlink(intValue);
                return;
            case 22:
                cTCustomXmlRunImpl.removePermStart(intValue);
                return;
            case 23:
                cTCustomXmlRunImpl.removeSmartTag(intValue);
                return;
            case 24:
                cTCustomXmlRunImpl.removeDir(intValue);
                return;
            case 25:
                cTCustomXmlRunImpl.removeMoveTo(intValue);
                return;
            case 26:
                cTCustomXmlRunImpl.removeMoveToRangeEnd(intValue);
                return;
            case 27:
                cTCustomXmlRunImpl.removeBookmarkStart(intValue);
                return;
            case 28:
                cTCustomXmlRunImpl.removeIns(intValue);
                return;
            // Negative codes and codes above 28 land here as well, so they remove an OMath child
            // rather than failing.
            default:
                cTCustomXmlRunImpl.removeOMath(intValue);
                return;
        }
    }
}
