package unnamed;

import java.util.function.Function;

/**
 * Picks the field a batch record is grouped by; kind 12 is the barcode.
 */
public final class SelectorFunction implements Function<Object, Object> {
    public final byte kind;

    public SelectorFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object record) {
        return ((BatchSummary) record).barcode;
    }
}
