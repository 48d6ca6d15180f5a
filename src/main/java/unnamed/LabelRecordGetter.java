/*
 * Turns one field read of a POI LabelRecord into a Supplier and boxes the result. The mode byte
 * chooses the field: 0 the row, 1 the column, 2 the XF index, 3 the string length, 4 the
 * uncompressed-Unicode flag, and any other value the label text. The record is read again on each
 * get, so later changes to it show up.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.LabelRecord;

public final class LabelRecordGetter implements Supplier {

    public final byte mode;
    public final LabelRecord record;

            public LabelRecordGetter(LabelRecord labelRecord, byte mode) {
                this.mode = mode;
                this.record = labelRecord;
            }

    @Override // java.util.function.Supplier
            public final Object get() {
                switch (this.mode) {
                    case 0:
                        // The row is boxed as Integer, while the column and XF index are boxed as
                        // Short, so callers must cast to the matching wrapper type.
                        return Integer.valueOf(this.record.getRow());
                    case 1:
                        return Short.valueOf(this.record.getColumn());
                    case 2:
                        return Short.valueOf(this.record.getXFIndex());
                    case 3:
                        return Integer.valueOf(this.record.getStringLength());
                    case 4:
                        return Boolean.valueOf(this.record.isUnCompressedUnicode());
                    default:
                        return this.record.getValue();
                }
            }
        }
