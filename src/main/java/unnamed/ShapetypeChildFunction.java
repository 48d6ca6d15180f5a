/*
 * Function over a VML shapetype element that maps an Integer index to one of the element's
 * children. kind picks both the child type and whether an existing child is fetched or a new one
 * is inserted at that position.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

public final class ShapetypeChildFunction implements Function {
    public final byte kind;
    public final CTShapetypeImpl shapetype;

    public ShapetypeChildFunction(CTShapetypeImpl shapetype, byte kind) {
        this.kind = kind;
        this.shapetype = shapetype;
    }

    @Override
    public final Object apply(Object index) {
        CTShapetypeImpl container = this.shapetype;
        // A non-Integer argument fails the cast and null fails unboxing.
        int idx = (Integer)index;
        // The get and insert cases for one child type are not always on adjacent kinds: lock is
        // fetched by 0 but inserted by 15, and bordertop is fetched by 5 but inserted by 8.
        // Borderleft and client data have getters only, and every kind from 29 up, as well as any
        // negative kind, fetches client data.
        return switch (this.kind) {
            case 0 -> container.getLockArray(idx);
            case 1 -> container.getCalloutArray(idx);
            case 2 -> container.insertNewCallout(idx);
            case 3 -> container.getWrapArray(idx);
            case 4 -> container.insertNewWrap(idx);
            case 5 -> container.getBordertopArray(idx);
            case 6 -> container.getTextpathArray(idx);
            case 7 -> container.insertNewTextpath(idx);
            case 8 -> container.insertNewBordertop(idx);
            case 9 -> container.getClippathArray(idx);
            case 10 -> container.insertNewClippath(idx);
            case 11 -> container.getHandlesArray(idx);
            case 12 -> container.insertNewHandles(idx);
            case 13 -> container.getFillArray(idx);
            case 14 -> container.insertNewFill(idx);
            case 15 -> container.insertNewLock(idx);
            case 16 -> container.getBorderrightArray(idx);
            case 17 -> container.insertNewBorderright(idx);
            case 18 -> container.getStrokeArray(idx);
            case 19 -> container.insertNewStroke(idx);
            case 20 -> container.getFormulasArray(idx);
            case 21 -> container.insertNewFormulas(idx);
            case 22 -> container.getTextboxArray(idx);
            case 23 -> container.insertNewTextbox(idx);
            case 24 -> container.getBorderbottomArray(idx);
            case 25 -> container.insertNewBorderbottom(idx);
            case 26 -> container.getTextdataArray(idx);
            case 27 -> container.insertNewTextdata(idx);
            case 28 -> container.getBorderleftArray(idx);
            default -> container.getClientDataArray(idx);
        };
    }
}
