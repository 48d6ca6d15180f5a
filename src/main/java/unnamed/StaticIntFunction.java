/*
 * Applies one of thirty static int-taking methods to its argument, chosen by the tableIndex fixed
 * at construction, and returns that method's result unchanged. The selector is a single byte, so
 * one class serves all these call targets.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.poi.hssf.record.ExtSSTRecord;
import org.apache.poi.hssf.record.FeatRecord;
import org.apache.poi.hssf.record.MergeCellsRecord;
import org.apache.poi.hssf.record.cf.IconMultiStateFormatting;
import org.apache.poi.hssf.record.common.ExtRst;
import org.apache.poi.hssf.record.pivottable.PageItemRecord;
import org.apache.poi.poifs.filesystem.POIFSDocumentPath;
import org.apache.poi.sl.draw.DrawPaint;
import org.apache.poi.ss.formula.eval.forked.ForkedEvaluator;
import org.apache.poi.ss.formula.functions.Frequency;
import org.apache.xmlbeans.impl.config.InterfaceExtensionImpl;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.apache.xmlbeans.soap.SOAPArrayType;

public final class StaticIntFunction implements IntFunction {

    /**
     * Values 0 to 28 pick a listed case, and every other byte value uses the fallback call.
     */
    public final byte tableIndex;


    public StaticIntFunction(final byte tableIndex) {
        this.tableIndex = tableIndex;
    }
    @Override
    public final Object apply(final int n) {
        // For example, tableIndex 12 calls InterfaceExtensionImpl.b(n), while 29 or -1 matches no
        // case and falls through to the fallback.
        switch (this.tableIndex) {
            case 0: {
                return DownloadedSchemaEntryImpl.r(n);
            }
            case 1: {
                return DownloadedSchemaEntryImpl.q(n);
            }
            case 2: {
                return DrawPaint.c(n);
            }
            case 3: {
                return ExtRst.b(n);
            }
            case 4: {
                return ExtSSTRecord.a(n);
            }
            case 5: {
                return FeatRecord.a(n);
            }
            case 6: {
                return FileAlterationObserver.g(n);
            }
            case 7: {
                return FileUtils.m(n);
            }
            case 8: {
                return ForkedEvaluator.b(n);
            }
            case 9: {
                return Frequency.a(n);
            }
            case 10: {
                return IconMultiStateFormatting.a(n);
            }
            case 11: {
                return InterfaceExtensionImpl.e(n);
            }
            case 12: {
                return InterfaceExtensionImpl.b(n);
            }
            case 13: {
                return InterfaceExtensionImpl.c(n);
            }
            case 14: {
                return InterfaceExtensionImpl.g(n);
            }
            case 15: {
                return IteratorUtils.a(n);
            }
            case 16: {
                return MergeCellsRecord.a(n);
            }
            case 17: {
                return POIFSDocumentPath.b(n);
            }
            case 18: {
                return PageItemRecord.b(n);
            }
            case 19: {
                return ReflectionToStringBuilder.a(n);
            }
            case 20: {
                return SOAPArrayType.c(n);
            }
            case 21: {
                return SOAPArrayType.a(n);
            }
            case 22: {
                return SchemaTypeSystemImpl.b(n);
            }
            case 23: {
                return SchemaTypeSystemImpl.l(n);
            }
            case 24: {
                return SchemaTypeSystemImpl.o(n);
            }
            case 25: {
                return SchemaTypeSystemImpl.n(n);
            }
            case 26: {
                return SchemaTypeSystemImpl.k(n);
            }
            case 27: {
                return SchemaTypeSystemImpl.g(n);
            }
            case 28: {
                return SchemaTypeSystemImpl.f(n);
            }
        }
        // Reached for any tableIndex outside 0 to 28.
        return SchemaTypeSystemImpl.d(n);
    }
}
