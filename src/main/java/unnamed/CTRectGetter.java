/*
 * Exposes one of thirty indexed accessors of a VML rect element as a Function, with the type byte
 * chosen at construction picking the accessor. The input is an Integer index. The "get…Array"
 * cases return the existing child at that position, and the "insertNew…" cases create a child
 * there and return it.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

public final class CTRectGetter implements Function {
    public final CTRectImpl rect;
    public final byte type;

    public CTRectGetter(CTRectImpl impl, byte type) {
        this.type = type;
        this.rect = impl;
    }

    @Override
    public final Object apply(Object input) {
        byte type = this.type;
        CTRectImpl rect = this.rect;
        // The input must be an Integer; null or any other type fails here before any accessor is
        // reached.
        int idx = (Integer) input;
        switch (type) {
            case 0: return rect.getImagedataArray(idx);
            case 1: return rect.getBordertopArray(idx);
            case 2: return rect.insertNewBordertop(idx);
            case 3: return rect.getTextboxArray(idx);
            case 4: return rect.insertNewTextbox(idx);
            case 5: return rect.getWrapArray(idx);
            case 6: return rect.getAnchorlockArray(idx);
            case 7: return rect.insertNewAnchorlock(idx);
            case 8: return rect.insertNewWrap(idx);
            case 9: return rect.getShadowArray(idx);
            case 10: return rect.insertNewShadow(idx);
            case 11: return rect.getExtrusionArray(idx);
            case 12: return rect.insertNewExtrusion(idx);
            case 13: return rect.getClippathArray(idx);
            case 14: return rect.insertNewClippath(idx);
            case 15: return rect.insertNewImagedata(idx);
            case 16: return rect.getLockArray(idx);
            case 17: return rect.insertNewLock(idx);
            case 18: return rect.getTextdataArray(idx);
            case 19: return rect.insertNewTextdata(idx);
            case 20: return rect.getTextpathArray(idx);
            case 21: return rect.insertNewTextpath(idx);
            case 22: return rect.getBorderleftArray(idx);
            case 23: return rect.insertNewBorderleft(idx);
            case 24: return rect.getSignaturelineArray(idx);
            case 25: return rect.insertNewSignatureline(idx);
            case 26: return rect.getClientDataArray(idx);
            case 27: return rect.insertNewClientData(idx);
            case 28: return rect.getBorderbottomArray(idx);
            // Case 29 and every type not listed above fall through to the border-right getter.
            case 29:
            default: return rect.getBorderrightArray(idx);
        }
    }
}
