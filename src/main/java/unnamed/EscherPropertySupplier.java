/*
 * Supplies one value from an Escher simple property when asked. Id 0 returns the "base" entry of
 * its generic properties, resolved through that entry's own get(); any other id returns the raw
 * property value.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSimpleProperty;

public final class EscherPropertySupplier implements Supplier
{
    public final byte id;

    public final EscherSimpleProperty escherSimpleProperty;

    public EscherPropertySupplier(EscherSimpleProperty escherSimpleProperty, byte N)
    {
        this.id = N;
        this.escherSimpleProperty = escherSimpleProperty;
    }

    @Override // java.util.function.Supplier
    public final Object get()
    {
        return id == 0 ? escherSimpleProperty.getGenericProperties().get("base").get() : escherSimpleProperty.getPropertyValue();
    }
}
