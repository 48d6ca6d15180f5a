/*
 * Reads one named generic property of a POI CatLabRecord, chosen by kind, and returns the value
 * that property supplies.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.CatLabRecord;

public final class CatLabSupplier implements Supplier {

    /**
     * 实现Supplier.get方法
     */
    @Override
    public final Object get() {
        CatLabRecord catLabRecord = this.record;

        // Kinds 0 to 4 map to rt, grbitFrt, wOffset, at and grbit. Any other kind, negatives
        // included, reads unused. The property map is fetched again on every call.
        switch (this.kind)
        {
            case 0: return catLabRecord.getGenericProperties().get("rt").get();
            case 1: return catLabRecord.getGenericProperties().get("grbitFrt").get();
            case 2: return catLabRecord.getGenericProperties().get("wOffset").get();
            case 3: return catLabRecord.getGenericProperties().get("at").get();
            case 4: return catLabRecord.getGenericProperties().get("grbit").get();
            default: return catLabRecord.getGenericProperties().get("unused").get();
        }
    }

    public final byte kind;
    public final CatLabRecord record;

    public CatLabSupplier(CatLabRecord record, byte kind) {
        super();
        this.kind = kind;
        this.record = record;
    }
}
