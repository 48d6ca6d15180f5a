/*
 * Supplies one value from a DeletedRef3DPtg's generic property map, calling the entry's supplier
 * on every get. Mode 0 reads the externSheetIndex entry and any other mode reads the unused1
 * entry.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.DeletedRef3DPtg;

public final class DeletedRef3DSupplier implements Supplier {
    public final DeletedRef3DPtg ref;
    public final byte mode;

    public DeletedRef3DSupplier(final DeletedRef3DPtg ref, final byte mode) {
        this.mode = mode;
        this.ref = ref;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: return ref.getGenericProperties().get("externSheetIndex").get();
            default: return ref.getGenericProperties().get("unused1").get();
        }
    }
}
