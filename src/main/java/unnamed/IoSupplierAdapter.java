/*
 * Adapts a commons-io IOSupplier to a plain Supplier. Kind 0 calls get and rethrows any
 * IOException unchecked through ExceptionUtils.asRuntimeException. Every other kind delegates to
 * the supplier's own getUnchecked.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.lang3.exception.ExceptionUtils;

public final class IoSupplierAdapter implements Supplier {
    public final byte kind;
    public final IOSupplier source;

    public IoSupplierAdapter(IOSupplier source2, byte kind2) {
        kind = kind2;
        source = source2;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                try {
                    return source.get();
                } catch (IOException e) {
                    throw ExceptionUtils.asRuntimeException(e);
                }
                default:
                return source.getUnchecked();

        }
    }
}
