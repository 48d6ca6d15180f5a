/*
 * Exposes an ExpPtg's row or column as a Supplier, with the byte chosen at construction deciding
 * which one.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.ExpPtg;

public final class RowOrColumnSupplier implements Supplier {
    public final byte type;
    public final ExpPtg ptg;

    public RowOrColumnSupplier(ExpPtg expPtg, byte b) {
        this.type = b;
        this.ptg = expPtg;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Type 0 returns the row; any other type returns the column, both boxed as Integer.
        switch (this.type) {
            case 0:
                return Integer.valueOf(this.ptg.getRow());
            default:
                return Integer.valueOf(this.ptg.getColumn());
        }
    }
}
