package unnamed;

import com.opencsv.bean.AbstractMappingStrategy;
import com.opencsv.bean.FieldMapByName;
import com.opencsv.bean.HeaderNameBaseMappingStrategy;
import com.opencsv.bean.RegexToBeanField;
import com.opencsv.bean.util.OpencsvUtils;
import com.opencsv.bean.util.OrderedObject;

import java.io.File;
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
import org.apache.commons.collections4.list.CursorableLinkedList;
import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.text.translate.CharSequenceTranslator;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.util.LocaleID;

/**
 * The kind chosen at construction selects the check. Each case casts x to the type it expects, so
 * a non-null argument of another type throws ClassCastException.
 */
public final class KindPredicate implements Predicate {

    public final byte kind;

    @Override
    public final boolean test(Object x) {
        switch (this.kind)
        {
            // The library helpers named by single letters are called as they stand. Their result
            // is returned unchanged.
            case 0: return AbstractMappingStrategy.d((Map.Entry)x);
            case 1: return Objects.nonNull((CharSequenceTranslator)x);
            case 2: return Annotation.class.isAssignableFrom((Class)x);
            // Case 3 only calls hasNext and consumes no element. Here and in the other method-call
            // cases, a null x throws NullPointerException.
            case 3: return ((Iterator)x).hasNext();
            // True for both null and "".
            case 4: return StringUtils.isEmpty((String)x);
            case 5: return CompositeFileComparator.a((Integer)x);
            case 6: return CursorableLinkedList.b((WeakReference)x);
            // Many nonNull cases differ only in their cast. Null passes any cast and gives false.
            case 7: return Objects.nonNull((Throwable)x);
            case 8: return ExtractorFactory.i((Entry)x);
            case 9: return Objects.nonNull((ConcurrentMap)x);
            case 10: return FieldMapByName.g((Map.Entry)x);
            case 11: return FieldMapByName.f((RegexToBeanField)x);
            case 12: return Objects.nonNull((Writer)x);
            case 13: return Objects.nonNull((String)x);
            case 14: return HeaderNameBaseMappingStrategy.g((Map.Entry)x);
            case 15: return HeaderNameBaseMappingStrategy.i((Map.Entry)x);
            case 16: return Objects.nonNull((OrderedObject)x);
            case 17: return LayerManager.ExtendCheck.b((LayerManager)x);
            case 18: return LayerManager.ExtendCheck.a((LayerManager)x);
            case 19: return ((BloomFilter)x).isEmpty();
            case 20: return LocaleID.a((LocaleID)x);
            // Case 21 tests only existence. Case 28 additionally requires a directory.
            case 21: return ((File)x).exists();
            case 22: return ((BackgroundInitializer)x).isInitialized();
            case 23: return ((SeekableByteChannel)x).isOpen();
            // Cases 24 and 25 accept any type without casting.
            case 24: return Objects.nonNull(x);
            case 25: return Objects.isNull(x);
            case 26: return Objects.nonNull((Supplier)x);
            case 27: return OpencsvUtils.a((Field)x);
            case 28: return ((File)x).isDirectory();
            // Every kind above 28, and every negative kind, lands here. It is true only for null,
            // and a non-null non-String throws.
            default: return Objects.isNull((String)x);
        }
    }

    public KindPredicate(byte kind) {
        super();
        this.kind = kind;
    }
}
