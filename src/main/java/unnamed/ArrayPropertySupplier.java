package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherArrayProperty;

/**
 * Kind 1 returns the element count in the array, 2 the count in memory and 3 the element size.
 * Kind 0 returns the base properties, all others the elements.
 */
public final class ArrayPropertySupplier implements Supplier {
    public final byte kind;
    public final EscherArrayProperty property;

    public ArrayPropertySupplier(EscherArrayProperty escherArrayProperty, byte b) {
        this.kind = b;
        this.property = escherArrayProperty;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.property.getGenericProperties().get("base").get();
            case 1:
                // Numeric results are boxed because get() returns Object.
                return this.property.getNumberOfElementsInArray();
            case 2:
                return this.property.getNumberOfElementsInMemory();
            case 3:
                return this.property.getSizeOfElements();
            default:
                return this.property.getGenericProperties().get("elements").get();
        }
    }
}
