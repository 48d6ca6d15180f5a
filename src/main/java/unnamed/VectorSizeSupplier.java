/*
 * Returns the element count of one typed array in a vector, picked by the kind byte fixed at
 * construction. A single Supplier class therefore serves twenty separate size queries.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Get method for all vector-size CTVectorImpl methods.
 *
 * Distinguishes the CTVectorImpl method by its numeric id.
 */
public final class VectorSizeSupplier implements Supplier {
    /**
     * Values 0 to 18 pick named cases; any other value, including negatives, reads the Ui1 array
     * size.
     */
    public final byte kind;
    public final CTVectorImpl vector;

    public VectorSizeSupplier(CTVectorImpl vector, byte kind) {
        this.kind = kind;
        this.vector = vector;
    }

    @Override
    public final Object get() {
        // The count is read again on every call and boxed as an Integer, so it follows the
        // vector's current contents.
        return switch (kind) {
            case 0 -> vector.sizeOfBstrArray();
            case 1 -> vector.sizeOfUi2Array();
            case 2 -> vector.sizeOfUi4Array();
            case 3 -> vector.sizeOfDateArray();
            case 4 -> vector.sizeOfClsidArray();
            case 5 -> vector.sizeOfI2Array();
            case 6 -> vector.sizeOfBoolArray();
            case 7 -> vector.sizeOfR4Array();
            case 8 -> vector.sizeOfI1Array();
            case 9 -> vector.sizeOfFiletimeArray();
            case 10 -> vector.sizeOfLpstrArray();
            case 11 -> vector.sizeOfR8Array();
            case 12 -> vector.sizeOfI4Array();
            case 13 -> vector.sizeOfUi8Array();
            case 14 -> vector.sizeOfLpwstrArray();
            case 15 -> vector.sizeOfErrorArray();
            case 16 -> vector.sizeOfVariantArray();
            case 17 -> vector.sizeOfI8Array();
            case 18 -> vector.sizeOfCyArray();
            default -> vector.sizeOfUi1Array();
        };
    }
}
