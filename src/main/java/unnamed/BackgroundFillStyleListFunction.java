/*
 * Adapts a DrawingML background fill style list to a Function, so that an Integer position can be
 * used to read a fill there or to insert a new fill there. The kind byte is fixed at construction
 * and chooses both the fill list (blip, no, grad, patt, solid or grp fill) and the operation.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class BackgroundFillStyleListFunction implements Function {
    // fields
    public final byte kind;

    public final CTBackgroundFillStyleListImpl impl;

    // constructors
    public BackgroundFillStyleListFunction(CTBackgroundFillStyleListImpl impl, byte kind) {
        this.kind = kind;
        this.impl = impl;
    }

    // overridden methods
    @Override
    public final Object apply(Object obj) {
        // Kinds 0 to 10 each map to one getter or insertNew call. Any other value, negatives
        // included, inserts a new grp fill. An argument that is not an Integer throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0:
                return impl.getBlipFillArray((Integer) obj);
            case 1:
                return impl.getNoFillArray((Integer) obj);
            case 2:
                return impl.insertNewNoFill((Integer) obj);
            case 3:
                return impl.getGradFillArray((Integer) obj);
            case 4:
                return impl.insertNewGradFill((Integer) obj);
            case 5:
                return impl.getPattFillArray((Integer) obj);
            case 6:
                return impl.insertNewPattFill((Integer) obj);
            case 7:
                return impl.getSolidFillArray((Integer) obj);
            case 8:
                return impl.insertNewSolidFill((Integer) obj);
            case 9:
                return impl.insertNewBlipFill((Integer) obj);
            case 10:
                return impl.getGrpFillArray((Integer) obj);
            default:
                return impl.insertNewGrpFill((Integer) obj);
        }
    }
}
