/*
 * Consumer that removes the child at an Integer index from a Visio sheet element: a cell for mode
 * 0, a section for mode 1, and a trigger for any other mode.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.SheetTypeImpl;

import java.util.function.Consumer;

public final class SheetRemovalConsumer implements Consumer {
    public final byte mode;
    public final SheetTypeImpl sheet;

    public SheetRemovalConsumer(SheetTypeImpl sheet, byte mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void accept(Object index) {
        SheetTypeImpl container = this.sheet;
        // The argument must be an Integer; null fails unboxing.
        int idx = (Integer)index;
        switch (this.mode) {
            case 0 -> container.removeCell(idx);
            case 1 -> container.removeSection(idx);
            default -> container.removeTrigger(idx);
        }
    }
}
