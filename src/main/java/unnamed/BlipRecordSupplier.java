/*
 * Reads one property of an Apache POI EscherBSERecord on demand, with a selector byte fixed at
 * construction choosing the property. get() reads the record each time it is called, so it returns
 * the record's state at that moment, not at construction.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherBSERecord;

public final class BlipRecordSupplier implements Supplier {
    /**
     * Values 0 to 13 pick a specific getter; any other value, including negatives, falls through
     * to getUid().
     */
    public final byte kind;
    public final EscherBSERecord record;

    public BlipRecordSupplier(EscherBSERecord escherBSERecord, byte kind) {
        this.kind = kind;
        this.record = escherBSERecord;
    }

    @Override
    public final Object get() {
        EscherBSERecord escherBSERecord = this.record;
        // Primitive results come back boxed as Object, so callers must cast to the wrapper type;
        // for example kind 2 yields the int from getSize() as an Integer.
        switch (this.kind) {
            case 0: {
                return escherBSERecord.getBlipTypeWin32();
            }
            case 1: {
                return escherBSERecord.getTag();
            }
            case 2: {
                return escherBSERecord.getSize();
            }
            case 3: {
                return escherBSERecord.getRef();
            }
            case 4: {
                return escherBSERecord.getOffset();
            }
            case 5: {
                return escherBSERecord.getUsage();
            }
            case 6: {
                return escherBSERecord.getName();
            }
            case 7: {
                return escherBSERecord.getUnused2();
            }
            case 8: {
                return escherBSERecord.getUnused3();
            }
            case 9: {
                return escherBSERecord.getBlipRecord();
            }
            case 10: {
                return escherBSERecord.getRemainingData();
            }
            case 11: {
                return escherBSERecord.getPictureTypeWin32();
            }
            case 12: {
                return escherBSERecord.getBlipTypeMacOS();
            }
            case 13: {
                return escherBSERecord.getPictureTypeMacOS();
            }
        }
        // Reached for every kind outside 0 to 13.
        return escherBSERecord.getUid();
    }
}
