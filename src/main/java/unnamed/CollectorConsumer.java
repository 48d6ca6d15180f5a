/*
 * Collects each accepted element into one shared list, with a kind code fixed at construction
 * choosing how: most kinds cast and append, kinds 0, 4, 12 and 18 transform first, kind 13 appends
 * a whole list and kind 14 removes.
 */
package unnamed;

import com.opencsv.bean.ComplexFieldMapEntry;

import java.io.File;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.compress.harmony.unpack200.IcTuple;
import org.apache.commons.text.translate.CharSequenceTranslator;
import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.extractor.ExtractorProvider;
import org.apache.poi.hssf.record.CFRuleBase;
import org.apache.poi.hssf.record.ColumnInfoRecord;
import org.apache.poi.hssf.record.SubRecord;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.sl.usermodel.SlideShowProvider;
import org.apache.poi.ss.usermodel.WorkbookProvider;

public final class CollectorConsumer implements Consumer {

    /**
     * Values 0 to 18 have their own case; any other value, including negatives, falls to the last
     * one, which expects a seekable byte channel.
     */
    public final byte kind;
    public final ArrayList target;

    public CollectorConsumer(ArrayList target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        ArrayList arrayList = this.target;
        // An element of the wrong type makes the cast throw ClassCastException; kind 1 alone
        // appends without a cast.
        switch (kind) {
            case 0:
                arrayList.add(((ComplexFieldMapEntry) obj).getBeanField());
                return;
            case 1:
                arrayList.add(obj);
                return;
            case 2:
                arrayList.add((CharSequenceTranslator) obj);
                return;
            case 3:
                arrayList.add((CFRuleBase) obj);
                return;
            case 4:
                // A class that cannot be loaded appends null instead, so the list keeps one slot
                // per name in input order.
                try {
                    arrayList.add(Class.forName((String) obj));
                } catch (Exception e) {
                    arrayList.add(null);
                }
                return;
            case 5:
                arrayList.add((ColumnInfoRecord) obj);
                return;
            case 6:
                arrayList.add((EscherRecord) obj);
                return;
            case 7:
                arrayList.add((EscherDggRecord.FileIdCluster) obj);
                return;
            case 8:
                arrayList.add((Entry) obj);
                return;
            case 9:
                arrayList.add((ExtractorProvider) obj);
                return;
            case 10:
                arrayList.add((String) obj);
                return;
            case 11:
                arrayList.add((SubRecord) obj);
                return;
            case 12:
                // The -1 limit keeps trailing empty pieces, so the text after the last apostrophe
                // is appended: "a'b'c" gives "c", "ab'" gives "", and text with no apostrophe is
                // appended whole.
                String[] parts = ((String) obj).split("'", -1);
                arrayList.add(parts[parts.length - 1]);
                return;
            case 13:
                arrayList.addAll((List) obj);
                return;
            case 14:
                // Removes the first equal tuple instead of adding; an absent tuple leaves the list
                // unchanged.
                arrayList.remove((IcTuple) obj);
                return;
            case 15:
                arrayList.add((SlideShowProvider) obj);
                return;
            case 16:
                arrayList.add((WorkbookProvider) obj);
                return;
            case 17:
                arrayList.add((Path) obj);
                return;
            case 18:
                arrayList.add(((File) obj).toPath());
                return;
            default:
                arrayList.add((SeekableByteChannel) obj);
                return;
        }
    }
}
