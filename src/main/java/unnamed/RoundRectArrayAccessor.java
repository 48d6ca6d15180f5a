/*
 * Wraps one indexed child accessor of a VML round-rect XMLBeans element as a
 * java.util.function.Function, so code that takes a Function can read or create child elements by
 * position. The kind byte fixed at construction chooses between a get...Array(index) reader and an
 * insertNew...(index) creator for a child type. The input must be a boxed Integer, and any kind
 * outside 0 to 28 reads imagedata.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

/**
 * Raw Function: apply accepts any Object, and a non-Integer argument fails with ClassCastException
 * at the cast before the accessor runs.
 */
public final class RoundRectArrayAccessor implements Function {
    /**
     * Cases 0 to 28 pair a reader or creator with a child type; every other value, including
     * negative bytes, reaches the imagedata reader after the switch.
     */
    public final byte kind;
    public final CTRoundRectImpl target;

    public RoundRectArrayAccessor(CTRoundRectImpl ctRoundRectImpl, byte kind) {
        this.kind = kind;
        this.target = ctRoundRectImpl;
    }

    @Override
    public final Object apply(Object i) {
        switch (kind) {
            case 0:
                return target.getFormulasArray(((Integer) i).intValue());

            case 1:
                return target.getShadowArray(((Integer) i).intValue());

            case 2:
                return target.insertNewShadow(((Integer) i).intValue());

            case 3:
                return target.getFillArray(((Integer) i).intValue());

            case 4:
                return target.insertNewFill(((Integer) i).intValue());

            case 5:
                return target.getPathArray(((Integer) i).intValue());

            case 6:
                return target.getClippathArray(((Integer) i).intValue());

            case 7:
                return target.insertNewClippath(((Integer) i).intValue());

            case 8:
                return target.insertNewPath(((Integer) i).intValue());

            case 9:
                return target.getBorderleftArray(((Integer) i).intValue());

            case 10:
                return target.insertNewBorderleft(((Integer) i).intValue());

            case 11:
                return target.getTextdataArray(((Integer) i).intValue());

            case 12:
                return target.insertNewTextdata(((Integer) i).intValue());

            case 13:
                return target.getHandlesArray(((Integer) i).intValue());

            case 14:
                return target.insertNewHandles(((Integer) i).intValue());

            case 15:
                return target.insertNewFormulas(((Integer) i).intValue());

            case 16:
                return target.getBorderbottomArray(((Integer) i).intValue());

            case 17:
                return target.insertNewBorderbottom(((Integer) i).intValue());

            case 18:
                return target.getSkewArray(((Integer) i).intValue());

            case 19:
                return target.insertNewSkew(((Integer) i).intValue());

            case 20:
                return target.getCalloutArray(((Integer) i).intValue());

            case 21:
                return target.insertNewCallout(((Integer) i).intValue());

            case 22:
                return target.getClientDataArray(((Integer) i).intValue());

            case 23:
                return target.insertNewClientData(((Integer) i).intValue());

            case 24:
                return target.getTextboxArray(((Integer) i).intValue());

            case 25:
                return target.insertNewTextbox(((Integer) i).intValue());

            case 26:
                return target.getWrapArray(((Integer) i).intValue());

            case 27:
                return target.insertNewWrap(((Integer) i).intValue());

            case 28:
                return target.getBorderrightArray(((Integer) i).intValue());

        }

        // Reached for kind 29 and any value not matched above.
        return target.getImagedataArray(((Integer) i).intValue());

    }
}
