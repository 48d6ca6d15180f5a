/*
 * Maps an Integer index onto the delimiter object: kind 0 returns the existing e element at that
 * index, and any other kind inserts a new e element there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;

public final class EArrayFunction implements Function {
    public final byte kind;
    public final CTDImpl target;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        byte b = this.kind;
        CTDImpl cTDImpl = this.target;
        // The input must be an Integer; any other type fails here with ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (b) {
            case 0:
                return cTDImpl.getEArray(intValue);
            default:
                return cTDImpl.insertNewE(intValue);
        }
    }

    public EArrayFunction(CTDImpl cTDImpl, byte b) {
        this.kind = b;
        this.target = cTDImpl;
    }
}
