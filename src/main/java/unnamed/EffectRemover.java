/*
 * Removes one child element, by index, from a DrawingML effect container, with mode picking which
 * kind of element. Each accept call takes an Integer index and forwards it to the matching remove
 * method of the XMLBeans-generated container.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;

/**
 * Holds only the target and the mode, so one instance can remove several indexes in turn.
 */
public final class EffectRemover implements Consumer {
    public final byte mode;
    /**
     * Fixed at construction and shared by every accept call.
     */
    public final CTEffectContainerImpl target;

    /**
     * Mode is not range-checked; values outside 0 to 28 reach the default case.
     */
    public EffectRemover(CTEffectContainerImpl target, byte mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * The argument must be a non-null Integer: another type fails the cast with
     * ClassCastException, and null fails unboxing with NullPointerException. Example: mode 17 with
     * value 2 calls removeBlur(2), dropping the third blur child.
     */
    @Override
    public final void accept(Object value) {
        // Removal shifts later siblings down, so indexes 1 then 2 remove what were originally the
        // second and fourth elements.
        switch (this.mode) {
            case 0: {
                this.target.removeRelOff(((Integer)value).intValue());
                return;
            }
            case 1: {
                this.target.removeAlphaOutset(((Integer)value).intValue());
                return;
            }
            case 2: {
                this.target.removeFillOverlay(((Integer)value).intValue());
                return;
            }
            case 3: {
                this.target.removeAlphaInv(((Integer)value).intValue());
                return;
            }
            case 4: {
                this.target.removeTint(((Integer)value).intValue());
                return;
            }
            case 5: {
                this.target.removeClrChange(((Integer)value).intValue());
                return;
            }
            case 6: {
                this.target.removeAlphaCeiling(((Integer)value).intValue());
                return;
            }
            case 7: {
                this.target.removeBiLevel(((Integer)value).intValue());
                return;
            }
            case 8: {
                this.target.removeGrayscl(((Integer)value).intValue());
                return;
            }
            case 9: {
                this.target.removeEffect(((Integer)value).intValue());
                return;
            }
            case 10: {
                this.target.removeBlend(((Integer)value).intValue());
                return;
            }
            case 11: {
                this.target.removeReflection(((Integer)value).intValue());
                return;
            }
            case 12: {
                this.target.removePrstShdw(((Integer)value).intValue());
                return;
            }
            case 13: {
                this.target.removeAlphaFloor(((Integer)value).intValue());
                return;
            }
            case 14: {
                this.target.removeAlphaBiLevel(((Integer)value).intValue());
                return;
            }
            case 15: {
                this.target.removeAlphaRepl(((Integer)value).intValue());
                return;
            }
            case 16: {
                this.target.removeInnerShdw(((Integer)value).intValue());
                return;
            }
            case 17: {
                this.target.removeBlur(((Integer)value).intValue());
                return;
            }
            case 18: {
                this.target.removeXfrm(((Integer)value).intValue());
                return;
            }
            case 19: {
                this.target.removeClrRepl(((Integer)value).intValue());
                return;
            }
            case 20: {
                this.target.removeCont(((Integer)value).intValue());
                return;
            }
            case 21: {
                this.target.removeSoftEdge(((Integer)value).intValue());
                return;
            }
            case 22: {
                this.target.removeDuotone(((Integer)value).intValue());
                return;
            }
            case 23: {
                this.target.removeHsl(((Integer)value).intValue());
                return;
            }
            case 24: {
                this.target.removeLum(((Integer)value).intValue());
                return;
            }
            case 25: {
                this.target.removeAlphaMod(((Integer)value).intValue());
                return;
            }
            case 26: {
                this.target.removeGlow(((Integer)value).intValue());
                return;
            }
            case 27: {
                this.target.removeAlphaModFix(((Integer)value).intValue());
                return;
            }
            case 28: {
                this.target.removeOuterShdw(((Integer)value).intValue());
                return;
            }
            // Reached for mode 29 and for any value outside 0 to 28, including negative bytes.
            default: {
                this.target.removeFill(((Integer)value).intValue());
            }
        }
    }
}
