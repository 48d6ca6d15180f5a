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
			case 0 : return TableStylesRecord.d(record);
			case 1 : return TableStylesRecord.e(record);
			case 2 : return TableStylesRecord.a(record);
			case 3 : return TableStylesRecord.f(record);
			case 4 : return TableStylesRecord.c(record);
		}
		return TableStylesRecord.b(record);
	}

	public TableStyleSupplier(TableStylesRecord record, byte kind) {
		this.kind = kind; 
		this.record = record;
	}
}
