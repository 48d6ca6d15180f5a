/*
 * Adapts one VML shape to a java.util.function.Function, where the kind picks which child-element
 * list of the shape is read or added to at the given index. Getter and insert calls for the same
 * element are not on adjacent codes, for example skew is read with 0 and inserted with 21.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

public final class ShapeAccessor implements Function {
    /**
     * Codes 0 to 28 each pick one named accessor; any other value, negative ones included, inserts
     * a new ink element.
     */
    public final byte kind;
    public final CTShapeImpl shape;

    public ShapeAccessor(CTShapeImpl shape, byte kind) {
        this.kind = kind;
        this.shape = shape;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.kind) {
            case 0:
                return this.shape.getSkewArray(((Integer) index).intValue());
            case 1:
                return this.shape.getImagedataArray(((Integer) index).intValue());
            case 2:
                return this.shape.insertNewImagedata(((Integer) index).intValue());
            case 3:
                return this.shape.getWrapArray(((Integer) index).intValue());
            case 4:
                return this.shape.insertNewWrap(((Integer) index).intValue());
            case 5:
                return this.shape.getIscommentArray(((Integer) index).intValue());
            case 6:
                return this.shape.getEquationxmlArray(((Integer) index).intValue());
            case 7:
                return this.shape.insertNewEquationxml(((Integer) index).intValue());
            case 8:
                return this.shape.getTextpathArray(((Integer) index).intValue());
            case 9:
                return this.shape.insertNewTextpath(((Integer) index).intValue());
            case 10:
                return this.shape.getHandlesArray(((Integer) index).intValue());
            case 11:
                return this.shape.insertNewHandles(((Integer) index).intValue());
            case 12:
                return this.shape.getBordertopArray(((Integer) index).intValue());
            case 13:
                return this.shape.insertNewBordertop(((Integer) index).intValue());
            case 14:
                // Reading and inserting iscomment use codes 5 and 14, so mapping by name rather
                // than by the number pattern avoids picking the wrong operation.
                return this.shape.insertNewIscomment(((Integer) index).intValue());
            case 15:
                return this.shape.getCalloutArray(((Integer) index).intValue());
            case 16:
                return this.shape.insertNewCallout(((Integer) index).intValue());
            case 17:
                return this.shape.getExtrusionArray(((Integer) index).intValue());
            case 18:
                return this.shape.insertNewExtrusion(((Integer) index).intValue());
            case 19:
                return this.shape.getLockArray(((Integer) index).intValue());
            case 20:
                return this.shape.insertNewLock(((Integer) index).intValue());
            case 21:
                return this.shape.insertNewSkew(((Integer) index).intValue());
            case 22:
                return this.shape.getFormulasArray(((Integer) index).intValue());
            case 23:
                return this.shape.insertNewFormulas(((Integer) index).intValue());
            case 24:
                return this.shape.getTextboxArray(((Integer) index).intValue());
            case 25:
                return this.shape.insertNewTextbox(((Integer) index).intValue());
            case 26:
                return this.shape.getBorderleftArray(((Integer) index).intValue());
            case 27:
                return this.shape.insertNewBorderleft(((Integer) index).intValue());
            case 28:
                return this.shape.getInkArray(((Integer) index).intValue());
            default:
                return this.shape.insertNewInk(((Integer) index).intValue());
        }
    }
}
