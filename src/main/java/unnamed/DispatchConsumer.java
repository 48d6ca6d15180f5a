/*
 * Adapts many unrelated single-argument operations to one Consumer. An opcode chosen at
 * construction picks which operation accept runs, with the stored target as receiver or first
 * argument and the accepted value as operand. Each branch casts both objects to the types it
 * needs, so a target or value of the wrong type fails with ClassCastException on the first call,
 * not at construction.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;
import com.opencsv.bean.HeaderNameBaseMappingStrategy;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.BitSet;
import java.util.Collection;
import java.util.Deque;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.collections4.bloomfilter.LayerManager;
import org.apache.commons.compress.archivers.Lister;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.function.IOIntConsumer;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.concurrent.MultiBackgroundInitializer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.poi.hssf.record.PageBreakRecord;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.ss.usermodel.RangeCopier;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.GenericRecordJsonWriter;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.etsi.uri.x01903.v13.impl.OCSPRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.OCSPValuesTypeImpl;
import org.etsi.uri.x01903.v13.impl.SigPolicyQualifiersListTypeImpl;
import org.w3.x2000.x09.xmldsig.impl.SignatureTypeImpl;
import org.w3.x2000.x09.xmldsig.impl.SignedInfoTypeImpl;

public final class DispatchConsumer implements Consumer {

    public DispatchConsumer(Object target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * Selects the branch in accept; values 0 to 28 have their own case, and any other value,
     * including negatives, goes to the default branch.
     */
    public final byte opcode;
    /**
     * Receiver of the dispatched call; its required type depends on opcode, for example a
     * PrintStream for 0 or a Collection for 10.
     */
    public final Object target;

    @Override
    public final void accept(Object val) {
        Object man = this.target;
        Object item = val;
        switch (this.opcode) {
            // Cases 0 and 1 print the value as a line; a null value prints as the text null, since
            // the cast to String lets null through.
            case 0:
                ((PrintStream) man).println((String) item);
                break;
            case 1:
                ((PrintWriter) man).println((String) item);
                break;
            // This index-based removal and those in cases 11, 16, 17, 20 and 25 to 28 unbox the
            // Integer, so a null value throws NullPointerException.
            case 2:
                ((ExtensionconfigImpl) man).removeInterface((Integer) item);
                break;
            // This and the other cases that call a static helper on a class pass the target and
            // value through unchanged; their effect is decided by that helper.
            case 3:
                Failable.c((FailableConsumer) man, item);
                break;
            case 4:
                ((FileAlterationMonitor) man).addObserver((FileAlterationObserver) item);
                break;
            // Throwable.addSuppressed rejects a null value with NullPointerException and the
            // target itself with IllegalArgumentException; case 13 behaves the same for an
            // IOException target.
            case 5:
                ((Exception) man).addSuppressed((Exception) item);
                break;
            case 6:
                Functions.i((Functions.FailableConsumer) man, item);
                break;
            case 7:
                GenericRecordJsonWriter.a((GenericRecordJsonWriter) man, item);
                break;
            case 8:
                HeaderNameBaseMappingStrategy.h((HeaderNameBaseMappingStrategy) man, (Map.Entry) item);
                break;
            case 9:
                IOIntConsumer.c((IOIntConsumer) man, (Integer) item);
                break;
            // Whether duplicates or nulls are accepted depends on the concrete collection passed
            // as target.
            case 10:
                ((Collection) man).add(item);
                break;
            case 11:
                ((KeybaseImpl) man).removeField((Integer) item);
                break;
            case 12:
                LayerManager.Cleanup.a((Predicate) man, (Deque) item);
                break;
            case 13:
                ((IOException) man).addSuppressed((Exception) item);
                break;
            case 14:
                Lister.a((Lister) man, (TarArchiveEntry) item);
                break;
            case 15:
                MultiBackgroundInitializer.b((ExecutorService) man, (BackgroundInitializer) item);
                break;
            case 16:
                ((OCSPRefsTypeImpl) man).removeOCSPRef((Integer) item);
                break;
            case 17:
                ((OCSPValuesTypeImpl) man).removeEncapsulatedOCSPValue((Integer) item);
                break;
            case 18:
                ((OrFileFilter) man).addFileFilter((IOFileFilter) item);
                break;
            case 19:
                PageBreakRecord.b((PageBreakRecord) man, (PageBreakRecord.Break) item);
                break;
            case 20:
                ((PagesTypeImpl) man).removePage((Integer) item);
                break;
            case 21:
                ((ParagraphPropertyFetcher) man).setValue(item);
                break;
            case 22:
                PhoneticEngine.d((Map) man, (Rule.Phoneme) item);
                break;
            // A non-null value of any other type fails the SelectionItem cast before anything is
            // added.
            case 23:
                ((Set) man).add((SelectionItem) item);
                break;
            case 24:
                RangeCopier.a((RangeCopier) man, (CellRangeAddress) item);
                break;
            case 25:
                ((ShapesTypeImpl) man).removeShape((Integer) item);
                break;
            case 26:
                ((SigPolicyQualifiersListTypeImpl) man).removeSigPolicyQualifier((Integer) item);
                break;
            case 27:
                ((SignatureTypeImpl) man).removeObject((Integer) item);
                break;
            case 28:
                ((SignedInfoTypeImpl) man).removeReference((Integer) item);
                break;
            // Every opcode outside 0 to 28 reaches this branch, so an unexpected opcode fails only
            // if the target is not a BitSet or the value is not a String.
            default:
                SlideShowExtractor.r((BitSet) man, (String) item);
        }

    }

}
