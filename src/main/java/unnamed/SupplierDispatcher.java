package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * Suppliers picked by kind; kind 21 gives a fresh time format for each thread of the products list
 * log lines.
 */
public final class SupplierDispatcher implements Supplier {
    public final byte kind;

    public SupplierDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            default:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    }
}
