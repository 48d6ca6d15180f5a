/*
 * Removes one entry by index from a background fill style list, and the kind byte chooses which
 * fill type's child list the index counts in.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class FillStyleRemover implements Consumer {
    public final byte kind;

    public final CTBackgroundFillStyleListImpl fills;

    public FillStyleRemover(CTBackgroundFillStyleListImpl fillsStyleList, byte kind) {
        this.kind = kind;
        fills = fillsStyleList;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a non-null Integer, or the cast or the unboxing throws.
        int idx = (Integer) value;
        switch (kind) {
            case 0:
              fills.removeNoFill(idx);
              break;
            case 1:
              fills.removeGradFill(idx);
              break;
            case 2:
              fills.removePattFill(idx);
              break;
            case 3:
              fills.removeSolidFill(idx);
              break;
            case 4:
              fills.removeBlipFill(idx);
              break;
            // Every kind outside 0 to 4 removes a group fill.
            default:
              fills.removeGrpFill(idx);
        }
    }
}
