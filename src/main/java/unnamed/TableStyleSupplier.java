/*
 * Supplies one field of a table-styles record on demand by looking up its name in the record's
 * generic property map and calling that entry's supplier. Kinds 0 to 4 pick rt, grbitFrt, unused,
 * cts and rgchDefListStyle, and any other kind picks rgchDefPivotStyle.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.TableStylesRecord;

public final class TableStyleSupplier implements Supplier {
	public final byte kind; 
	public final TableStylesRecord record; 

	@Override
	public final Object get() {
		byte kind = this.kind;
		TableStylesRecord record = this.record;
		switch (kind) {
			// The lookup runs again on every call, so the value reflects the record's state at
			// that moment.
			case 0 : return record.getGenericProperties().get("rt").get();
			case 1 : return record.getGenericProperties().get("grbitFrt").get();
			case 2 : return record.getGenericProperties().get("unused").get();
			case 3 : return record.getGenericProperties().get("cts").get();
			case 4 : return record.getGenericProperties().get("rgchDefListStyle").get();
		}
		return record.getGenericProperties().get("rgchDefPivotStyle").get();
	}

	public TableStyleSupplier(TableStylesRecord record, byte kind) {
		this.kind = kind; 
		this.record = record;
	}
}
