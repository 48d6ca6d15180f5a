package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CRNCountRecord;

/**
 * action 0 yields the record's CRN count; any other value yields its sheet table index. Both
 * are evaluated when get runs.
 */
public final class CrnCountSupplier implements Supplier
{
    public final byte action;
    public final CRNCountRecord record;
    
    public CrnCountSupplier(final CRNCountRecord record, final byte action) {
        this.action = action;
        this.record = record;
    }
    
    @Override
    public final Object get() {
        final byte action = this.action;
        final CRNCountRecord record = this.record;
        switch (action) {
            default: {
                return record.getGenericProperties().get("sheetTableIndex").get();
            }
            case 0: {
                return record.getNumberOfCRNs();
            }
        }
    }
}
