/*
 * Function adapter over a CTDxfsImpl whose apply takes an Integer index: action 0 returns the
 * existing dxf at that index, and any other action inserts a new dxf there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;

public final class DxfFunction implements Function {
    public final byte action;
    public final CTDxfsImpl dxfs;

    public DxfFunction(CTDxfsImpl dxfs, byte action) {
        this.action = action;
        this.dxfs = dxfs;
    }

    @Override
    public final Object apply(Object value) {
        byte action = this.action;
        CTDxfsImpl dxfs = this.dxfs;
        int index = ((Integer) value);

        switch (action) {
            case 0:
                 return dxfs.getDxfArray(index);
            default:
                 return dxfs.insertNewDxf(index);
        }
    }
}
