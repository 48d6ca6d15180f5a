/*
 * Wraps one CTSystemColorImpl as a Function from an Integer index to an element of one of its
 * repeated color-adjustment lists. The kind byte fixed at construction picks the list and whether
 * the index is read with a get...Array call or used as the position for an insertNew... call. Each
 * apply call unboxes its argument and dispatches once, so one instance always performs the same
 * operation.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

public final class ColorArrayFunction implements Function {
    /**
     * Operation selector: 0 to 28 each map to one call below, and any other value, negatives
     * included, takes the default insertNewRedOff branch. Codes are not paired by list: comp is
     * read by 0 but inserted by 25, and blueMod is read by 5 but inserted by 14.
     */
    public final byte kind;
    /**
     * Target whose lists are read or grown; every call goes to this one object.
     */
    public final CTSystemColorImpl impl;

    /**
     * Arguments come in the opposite order to the fields: target first, selector second.
     */
    public ColorArrayFunction(CTSystemColorImpl cTSystemColorImpl, byte b) {
        this.kind = b;
        this.impl = cTSystemColorImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        CTSystemColorImpl cTSystemColorImpl = this.impl;
        // Unboxing means a null argument throws NullPointerException and a non-Integer throws
        // ClassCastException before any list is touched.
        int iIntValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                return cTSystemColorImpl.getCompArray(iIntValue);
            case 1:
                return cTSystemColorImpl.getHueArray(iIntValue);
            case 2:
                return cTSystemColorImpl.insertNewHue(iIntValue);
            case 3:
                return cTSystemColorImpl.getSatModArray(iIntValue);
            case 4:
                return cTSystemColorImpl.insertNewSatMod(iIntValue);
            case 5:
                return cTSystemColorImpl.getBlueModArray(iIntValue);
            case 6:
                return cTSystemColorImpl.getBlueArray(iIntValue);
            case 7:
                return cTSystemColorImpl.insertNewBlue(iIntValue);
            case 8:
                return cTSystemColorImpl.getSatArray(iIntValue);
            case 9:
                return cTSystemColorImpl.insertNewSat(iIntValue);
            case 10:
                return cTSystemColorImpl.getLumArray(iIntValue);
            case 11:
                return cTSystemColorImpl.insertNewLum(iIntValue);
            case 12:
                return cTSystemColorImpl.getLumOffArray(iIntValue);
            case 13:
                return cTSystemColorImpl.insertNewLumOff(iIntValue);
            case 14:
                return cTSystemColorImpl.insertNewBlueMod(iIntValue);
            case 15:
                return cTSystemColorImpl.getGrayArray(iIntValue);
            case 16:
                return cTSystemColorImpl.insertNewGray(iIntValue);
            case 17:
                return cTSystemColorImpl.getAlphaArray(iIntValue);
            case 18:
                return cTSystemColorImpl.insertNewAlpha(iIntValue);
            case 19:
                return cTSystemColorImpl.getGreenModArray(iIntValue);
            case 20:
                return cTSystemColorImpl.insertNewGreenMod(iIntValue);
            case 21:
                return cTSystemColorImpl.getTintArray(iIntValue);
            case 22:
                return cTSystemColorImpl.insertNewTint(iIntValue);
            case 23:
                return cTSystemColorImpl.getGammaArray(iIntValue);
            case 24:
                return cTSystemColorImpl.insertNewGamma(iIntValue);
            case 25:
                return cTSystemColorImpl.insertNewComp(iIntValue);
            case 26:
                return cTSystemColorImpl.getShadeArray(iIntValue);
            case 27:
                return cTSystemColorImpl.insertNewShade(iIntValue);
            case 28:
                return cTSystemColorImpl.getRedOffArray(iIntValue);
            // Catch-all, so an unexpected kind silently inserts a redOff element instead of
            // failing.
            default:
                return cTSystemColorImpl.insertNewRedOff(iIntValue);
        }
    }
}
