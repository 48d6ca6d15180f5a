/*
 * Supplies one value from a FuncVarPtg's generic-properties map, choosing the "base" entry for
 * type 0 and the "cetab" entry for any other type.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.FuncVarPtg;

public final class FuncVarPtgSupplier implements Supplier {
    public final byte type;
    public final FuncVarPtg ptg;

    public FuncVarPtgSupplier(FuncVarPtg funcVarPtg, byte type) {
        this.type = type;
        this.ptg = funcVarPtg;
    }

    @Override
    public final Object get() {
        byte type = this.type;
        FuncVarPtg ptg = this.ptg;
        switch (type) {
            case 0:
                // A key missing from the map gives null here, so the chained get would throw
                // NullPointerException.
                return ptg.getGenericProperties().get("base").get();
            default:
                return ptg.getGenericProperties().get("cetab").get();
        }
    }
}
