/*
 * Removes one child element, chosen by index, from a CTSimpleFieldImpl, with a byte fixed at
 * construction choosing which kind of child is removed. Each accepted value must be an Integer,
 * which is unboxed and passed as the index to one of the target's remove methods. The mode cannot
 * change after construction, so an instance always removes the same kind of element. It can be
 * handed to anything that feeds a Consumer with indices, such as a forEach over a stream of
 * positions.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class ElementRemover2 implements Consumer {
    /**
     * Values 0 through 28 select the matching case below; every other value, negative ones
     * included, falls to the default branch.
     */
    public final byte mode;
    public final CTSimpleFieldImpl target;

    public ElementRemover2(CTSimpleFieldImpl cTSimpleFieldImpl, byte b) {
        this.mode = b;
        this.target = cTSimpleFieldImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A non-Integer argument throws ClassCastException and null throws NullPointerException,
        // both before the target is touched.
        int intValue = ((Integer) obj).intValue();
        switch (this.mode) {
            case 0:
                this.target.removeProofErr(intValue);
                return;
            case 1:
                this.target.removeFldSimple(intValue);
                return;
            case 2:
                this.target.removeSubDoc(intValue);
                return;
            case 3:
                this.target.removeBdo(intValue);
                return;
            case 4:
                this.target.removeDel(intValue);
                return;
            case 5:
                this.target.removePermEnd(intValue);
                return;
            case 6:
                this.target.removeCustomXml(intValue);
                return;
            case 7:
                this.target.removeCustomXmlInsRangeStart(intValue);
                return;
            case 8:
                this.target.removeMoveToRangeStart(intValue);
                return;
            case 9:
                this.target.removeCustomXmlInsRangeEnd(intValue);
                return;
            case 10:
                this.target.removeMoveTo(intValue);
                return;
            case 11:
                this.target.removePermStart(intValue);
                return;
            case 12:
                this.target.removeCommentRangeStart(intValue);
                return;
            case 13:
                this.target.removeDir(intValue);
                return;
            case 14:
                this.target.removeCommentRangeEnd(intValue);
                return;
            case 15:
                this.target.removeMoveFromRangeEnd(intValue);
                return;
            case 16:
                this.target.removeMoveToRangeEnd(intValue);
                return;
            case 17:
                this.target.removeCustomXmlMoveToRangeStart(intValue);
                return;
            case 18:
                this.target.removeHyperlink(intValue);
                return;
            case 19:
                this.target.removeCustomXmlDelRangeEnd(intValue);
                return;
            case 20:
                this.target.removeCustomXmlMoveFromRangeEnd(intValue);
                return;
            case 21:
                this.target.removeSdt(intValue);
                return;
            case 22:
                this.target.removeR(intValue);
                return;
            case 23:
                this.target.removeSmartTag(intValue);
                return;
            case 24:
                this.target.removeOMath(intValue);
                return;
            case 25:
                this.target.removeCustomXmlMoveFromRangeStart(intValue);
                return;
            case 26:
                this.target.removeMoveFromRangeStart(intValue);
                return;
            case 27:
                this.target.removeCustomXmlDelRangeStart(intValue);
                return;
            case 28:
                this.target.removeOMathPara(intValue);
                return;
            // Catches 29 and every unlisted mode, so no mode skips removal; for example mode 40
            // also removes a CustomXmlMoveToRangeEnd at the given index.
            default:
                this.target.removeCustomXmlMoveToRangeEnd(intValue);
                return;
        }
    }
}
