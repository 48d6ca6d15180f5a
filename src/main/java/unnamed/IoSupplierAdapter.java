package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOStream;
import org.apache.commons.io.function.IOSupplier;

public final class IoSupplierAdapter implements Supplier {
    public final byte kind;
    public final IOSupplier source;

    public IoSupplierAdapter(IOSupplier source2, byte kind2) {
        kind = kind2;
        source = source2;
    }

    @Override
    public final Object get() {
        // kind 0 passes the supplier to IOStream.Y. Any other kind calls getUnchecked, which
        // rethrows an IOException as UncheckedIOException.
        switch (kind) {
            case 0:
                return IOStream.Y(source);
                default:
                return source.getUnchecked();

        }
    }
}
