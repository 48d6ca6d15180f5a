/*
 * Exposes one column-info property per instance as a Supplier: the mode fixed at construction
 * picks the getter, and each get() reads the record at call time, so later edits to the record
 * show up in the boxed result.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.ColumnInfoRecord;

/**
 * 按 mode 返回 ColumnInfoRecord 的各项属性值。
 */
public final class ColumnInfoSupplier implements Supplier {
    public final ColumnInfoRecord target;
    public final byte mode;

    public ColumnInfoSupplier(ColumnInfoRecord target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
            {
                return target.getFirstColumn();
            }
            case 1:
            {
                return target.getLastColumn();
            }
            case 2:
            {
                return target.getColumnWidth();
            }
            case 3:
            {
                return target.getXFIndex();
            }
            case 4:
            {
                // The supplier stored under "options" in the generic-property map is invoked; a
                // map without that key would make this throw NullPointerException.
                return target.getGenericProperties().get("options").get();
            }
            case 5:
            {
                return target.getHidden();
            }
            case 6:
            {
                return target.getOutlineLevel();
            }
            // Mode 7 and every value outside 0 to 6 return the collapsed flag.
            default:
            {
                return target.getCollapsed();
            }
        }    }
}
