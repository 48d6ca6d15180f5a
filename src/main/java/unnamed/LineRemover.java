/*
 * A Consumer that takes an Integer index and removes the child element at that index from one
 * repeated child list of a VML line. kind fixes which list, so a single class covers every
 * removable child type of that line.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

public final class LineRemover implements Consumer {
    public final byte kind;
    /**
     * The line to edit, fixed at construction, so one instance always acts on the same line.
     */
    public final CTLineImpl line;

    public LineRemover(CTLineImpl ctLineImpl, byte b) {
        this.kind = b;
        this.line = ctLineImpl;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.kind;
        CTLineImpl ctLineImpl = this.line;
        // The input must be an Integer. A null or another type fails here before any removal,
        // whatever the kind.
        int intValue = ((Integer) obj).intValue();
        // Kinds 0 to 21 each map to one list, and every other value, including negatives, removes
        // from the anchorlock list. For example, kind 8 with input 2 calls removeStroke(2).
        switch (b) {
            case 0:
                // The index is passed through unchanged, with no range check in this class.
                ctLineImpl.removeTextdata(intValue);
                return;
            case 1:
                ctLineImpl.removeSignatureline(intValue);
                return;
            case 2:
                ctLineImpl.removeCallout(intValue);
                return;
            case 3:
                ctLineImpl.removeWrap(intValue);
                return;
            case 4:
                ctLineImpl.removeHandles(intValue);
                return;
            case 5:
                ctLineImpl.removeSkew(intValue);
                return;
            case 6:
                ctLineImpl.removeFormulas(intValue);
                return;
            case 7:
                ctLineImpl.removeBordertop(intValue);
                return;
            case 8:
                ctLineImpl.removeStroke(intValue);
                return;
            case 9:
                ctLineImpl.removeShadow(intValue);
                return;
            case 10:
                ctLineImpl.removeClippath(intValue);
                return;
            case 11:
                ctLineImpl.removeImagedata(intValue);
                return;
            case 12:
                ctLineImpl.removeExtrusion(intValue);
                return;
            case 13:
                ctLineImpl.removeBorderleft(intValue);
                return;
            case 14:
                ctLineImpl.removeClientData(intValue);
                return;
            case 15:
                ctLineImpl.removeBorderbottom(intValue);
                return;
            case 16:
                ctLineImpl.removeFill(intValue);
                return;
            case 17:
                ctLineImpl.removeTextpath(intValue);
                return;
            case 18:
                ctLineImpl.removePath(intValue);
                return;
            case 19:
                ctLineImpl.removeTextbox(intValue);
                return;
            case 20:
                ctLineImpl.removeBorderright(intValue);
                return;
            case 21:
                ctLineImpl.removeLock(intValue);
                return;
            default:
                ctLineImpl.removeAnchorlock(intValue);
                return;
        }
    }
}
