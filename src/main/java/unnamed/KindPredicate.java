/*
 * A single Predicate class whose kind byte selects one of thirty tests over unrelated argument
 * types. These include reflection fields held in map entries, opencsv bean fields and annotations,
 * iterators, files, channels, Bloom filters, weak references and plain null checks. Each case
 * casts the argument to the type it expects, so passing the wrong kind of object raises
 * ClassCastException.
 */
package unnamed;

import com.opencsv.bean.BeanField;
import com.opencsv.bean.CsvBindAndJoinByPosition;
import com.opencsv.bean.CsvBindAndSplitByPosition;
import com.opencsv.bean.CsvBindByPosition;
import com.opencsv.bean.CsvCustomBindByPosition;
import com.opencsv.bean.CsvRecurse;
import com.opencsv.bean.RegexToBeanField;
import com.opencsv.bean.util.OrderedObject;

import java.io.File;
import java.io.Serializable;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.channels.SeekableByteChannel;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.collections4.bloomfilter.BloomFilter;
import org.apache.commons.collections4.bloomfilter.LayerManager;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.text.translate.CharSequenceTranslator;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.util.LocaleID;

public final class KindPredicate implements Predicate {

    /**
     * Set at construction. Values 0 to 28 pick a case, and any other value, including negatives,
     * picks the default String null test.
     */
    public final byte kind;

    @Override
    public final boolean test(Object x) {
        switch (this.kind)
        {
            // The map-entry cases (0, 10, 14 and 15) read a Field or BeanField from the entry
            // value; case 14 also reads a Class from the key.
            case 0: return !((Field)((Map.Entry)x).getValue()).isSynthetic();
            case 1: return Objects.nonNull((CharSequenceTranslator)x);
            case 2: return Annotation.class.isAssignableFrom((Class)x);
            case 3: return ((Iterator)x).hasNext();
            case 4: return StringUtils.isEmpty((String)x);
            // Case 5 unboxes the argument, so a null Integer throws NullPointerException instead
            // of returning false.
            case 5: return (Integer)x != 0;
            case 6: return ((WeakReference)x).get() == null;
            case 7: return Objects.nonNull((Throwable)x);
            case 8: return ((Entry)x).getName().startsWith("MBD");
            case 9: return Objects.nonNull((ConcurrentMap)x);
            case 10: return ((BeanField)((Map.Entry)x).getValue()).isRequired();
            case 11: return ((RegexToBeanField)x).getBeanField().isRequired();
            case 12: return Objects.nonNull((Writer)x);
            case 13: return Objects.nonNull((String)x);
            // Case 14 rejects only a field named serialVersionUID whose key class is Serializable;
            // a field with that name in a non-Serializable class passes.
            case 14: return !(Serializable.class.isAssignableFrom((Class)((Map.Entry)x).getKey())
                    && "serialVersionUID".equals(((Field)((Map.Entry)x).getValue()).getName()));
            case 15: return !((Field)((Map.Entry)x).getValue()).isAnnotationPresent(CsvRecurse.class);
            case 16: return Objects.nonNull((OrderedObject)x);
            // Case 17 passes when the last filter held by the LayerManager has something in it.
            case 17: return !((LayerManager)x).last().isEmpty();
            // Case 18 rejects every input without looking at it.
            case 18: return false;
            case 19: return ((BloomFilter)x).isEmpty();
            case 20: return !((LocaleID)x).getLanguageTag().isEmpty();
            case 21: return ((File)x).exists();
            case 22: return ((BackgroundInitializer)x).isInitialized();
            case 23: return ((SeekableByteChannel)x).isOpen();
            case 24: return Objects.nonNull(x);
            case 25: return Objects.isNull(x);
            case 26: return Objects.nonNull((Supplier)x);
            // Case 27 passes a field that carries any one of the four by-position opencsv binding
            // annotations.
            case 27: return ((Field)x).isAnnotationPresent(CsvBindByPosition.class) || ((Field)x).isAnnotationPresent(CsvBindAndSplitByPosition.class)
                    || ((Field)x).isAnnotationPresent(CsvBindAndJoinByPosition.class) || ((Field)x).isAnnotationPresent(CsvCustomBindByPosition.class);
            case 28: return ((File)x).isDirectory();
            // The default casts to String before testing, so null passes but a non-String argument
            // throws ClassCastException.
            default: return Objects.isNull((String)x);
        }
    }

    public KindPredicate(byte kind) {
        super();
        this.kind = kind;
    }
}
