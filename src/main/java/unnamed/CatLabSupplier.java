package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.CatLabRecord;

/**
 * Each kind reads a different accessor of the same record. Kinds above 4, and negative kinds, fall
 * through to b.
 */
public final class CatLabSupplier implements Supplier {

    /**
     * 实现Supplier.get方法
     */
    @Override
    public final Object get() {
        // The record is fixed at construction, but the accessor runs again on every get call.
        CatLabRecord catLabRecord = this.record;

        switch (this.kind)
        {
            case 0: return CatLabRecord.a(catLabRecord);
            case 1: return CatLabRecord.e(catLabRecord);
            case 2: return CatLabRecord.f(catLabRecord);
            case 3: return CatLabRecord.d(catLabRecord);
            case 4: return CatLabRecord.c(catLabRecord);
            default: return CatLabRecord.b(catLabRecord);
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
