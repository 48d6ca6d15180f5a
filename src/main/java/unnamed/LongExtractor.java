/*
 * Maps an object to a long by a rule that kind selects. Kinds 0 and 1 unbox a Long or an Integer,
 * and 2 takes a CSV error's line number. Kind 3 takes a tar sparse entry's offset, 4 a slide id,
 * and 5 an XML simple value. Kind 6 takes a zip entry's start disk, and any other kind its local
 * header offset.
 */
package unnamed;

import com.opencsv.exceptions.CsvException;

import java.util.function.ToLongFunction;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.xmlbeans.SimpleValue;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;

public final class LongExtractor implements ToLongFunction {

    public final byte kind;

    public LongExtractor(byte kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object o) {
        switch (kind) {
            case 0:
                // A null or wrongly typed argument throws from the cast or the unboxing rather
                // than yielding a default.
                return (Long) o;
            case 1:
                Integer i = (Integer) o;
                return i.longValue();
            case 2:
                return ((CsvException) o).getLineNumber();
            case 3:
                return ((TarArchiveStructSparse) o).getOffset();
            case 4:
                return ((CTSlideIdListEntry) o).getId();
            case 5:
                return ((SimpleValue) o).getLongValue();
            case 6:
                return ((ZipArchiveEntry) o).getDiskNumberStart();
            // Every kind outside 0..6, negatives included, reaches this case.
            default:
                return ((ZipArchiveEntry) o).getLocalHeaderOffset();
        }
    }
}
