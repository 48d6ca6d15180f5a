package unnamed;

import org.apache.poi.hssf.record.AutoFilterInfoRecord;
import org.apache.poi.hssf.record.BookBoolRecord;
import org.apache.poi.hssf.record.DBCellRecord;
import org.apache.poi.hssf.record.DeltaRecord;
import org.apache.poi.hssf.record.DrawingGroupRecord;
import org.apache.poi.hssf.record.DrawingRecord;
import org.apache.poi.hssf.record.DrawingSelectionRecord;
import org.apache.poi.hssf.record.ExtendedFormatRecord;
import org.apache.poi.hssf.record.FnGroupCountRecord;
import org.apache.poi.hssf.record.HSSFRecordTypes;
import org.apache.poi.hssf.record.InterfaceEndRecord;
import org.apache.poi.hssf.record.InterfaceHdrRecord;
import org.apache.poi.hssf.record.MMSRecord;
import org.apache.poi.hssf.record.MergeCellsRecord;
import org.apache.poi.hssf.record.MulBlankRecord;
import org.apache.poi.hssf.record.MulRKRecord;
import org.apache.poi.hssf.record.PaletteRecord;
import org.apache.poi.hssf.record.PrecisionRecord;
import org.apache.poi.hssf.record.PrintSetupRecord;
import org.apache.poi.hssf.record.RKRecord;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.RecordInputStream;
import org.apache.poi.hssf.record.RefModeRecord;
import org.apache.poi.hssf.record.SCLRecord;
import org.apache.poi.hssf.record.SSTRecord;
import org.apache.poi.hssf.record.ScenarioProtectRecord;
import org.apache.poi.hssf.record.WindowTwoRecord;
import org.apache.poi.hssf.record.pivottable.DataItemRecord;
import org.apache.poi.hssf.record.pivottable.PageItemRecord;
import org.apache.poi.hssf.record.pivottable.StreamIDRecord;
import org.apache.poi.hssf.record.pivottable.ViewDefinitionRecord;
import org.apache.poi.hssf.record.pivottable.ViewFieldsRecord;
import org.apache.poi.hssf.record.pivottable.ViewSourceRecord;

/**
 * Turns an HSSF record stream into a record object: the kind fixed at construction picks which one
 * record class parses the stream, so each instance can serve as a constructor for a single record
 * type.
 */
public final class RecordCreator implements HSSFRecordTypes.RecordConstructor {
    /**
     * Codes 0 to 28 each map to one record class in apply; any other value, negative ones
     * included, yields a DeltaRecord.
     */
    public final byte kind;

    public RecordCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Record apply(RecordInputStream recordInputStream) {
        switch (this.kind) {
            case 0:
                return new PaletteRecord(recordInputStream);
            case 1:
                return new FnGroupCountRecord(recordInputStream);
            case 2:
                return new AutoFilterInfoRecord(recordInputStream);
            case 3:
                return new SCLRecord(recordInputStream);
            case 4:
                return new PrintSetupRecord(recordInputStream);
            case 5:
                return new PrecisionRecord(recordInputStream);
            case 6:
                return new ViewDefinitionRecord(recordInputStream);
            case 7:
                return new ViewFieldsRecord(recordInputStream);
            case 8:
                return new PageItemRecord(recordInputStream);
            // The pivot-table records are mixed in with workbook records here, so the numbering
            // does not group records by package.
            case 9:
                return new MulBlankRecord(recordInputStream);
            case 10:
                return new WindowTwoRecord(recordInputStream);
            case 11:
                return new MulRKRecord(recordInputStream);
            case 12:
                return new MMSRecord(recordInputStream);
            case 13:
                return new DataItemRecord(recordInputStream);
            case 14:
                return new StreamIDRecord(recordInputStream);
            case 15:
                return new DBCellRecord(recordInputStream);
            case 16:
                return new BookBoolRecord(recordInputStream);
            case 17:
                return new RefModeRecord(recordInputStream);
            case 18:
                return new ScenarioProtectRecord(recordInputStream);
            case 19:
                return new ExtendedFormatRecord(recordInputStream);
            case 20:
                return new InterfaceHdrRecord(recordInputStream);
            case 21:
                return new RKRecord(recordInputStream);
            case 22:
                // The one case that goes through a static factory, not a constructor, so the
                // returned object's class is whatever InterfaceEndRecord.create picks.
                return InterfaceEndRecord.create(recordInputStream);
            case 23:
                return new ViewSourceRecord(recordInputStream);
            case 24:
                return new MergeCellsRecord(recordInputStream);
            case 25:
                return new DrawingGroupRecord(recordInputStream);
            case 26:
                return new DrawingRecord(recordInputStream);
            case 27:
                return new DrawingSelectionRecord(recordInputStream);
            case 28:
                return new SSTRecord(recordInputStream);
            default:
                // Also catches codes added to callers without a matching case, which are then
                // parsed as DeltaRecord.
                return new DeltaRecord(recordInputStream);
        }
    }
}
