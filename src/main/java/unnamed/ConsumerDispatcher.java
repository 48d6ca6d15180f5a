/*
 * Adapts a single Consumer type to fifteen different one-argument actions on library objects,
 * picking the action from the mode byte given at construction. Each call casts the stored target
 * and the accepted argument to the types its mode expects, so a mismatch surfaces as a
 * ClassCastException at accept time rather than at construction. Modes 0 to 13 have their own
 * branch, and every other mode, negative ones included, runs the ZipFile branch.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;
import com.opencsv.bean.StatefulBeanToCsv;

import java.util.function.Consumer;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.text.StrBuilder;
import org.apache.commons.text.TextStringBuilder;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.poifs.crypt.dsig.services.RevocationData;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFGroupShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSheet;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.w3.x2000.x09.xmldsig.impl.TransformTypeImpl;

public final class ConsumerDispatcher implements Consumer {

    public final byte mode;
    public final Object target;

    public ConsumerDispatcher(final Object target, final byte mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Modes 4, 6, 7, 9 and 10 unbox the argument as an Integer index and remove the item at that
     * position, so a null argument throws NullPointerException. Modes 2, 3 and 8 append the
     * argument to a text builder, and mode 5 adds the byte array as a CRL.
     */
    @Override public final void accept(final Object o) {
        switch (mode) {
            case  0: {
                SlideShowExtractor.L((Token) target, (String) o);
            } return;
            case  1: {
                StatefulBeanToCsv.a((StatefulBeanToCsv) target, (String[]) o);
            } return;
            case  2: {
                ((StrBuilder) target).append(o);
            } return;
            case  3: {
                ((org.apache.commons.lang3.text.StrBuilder) target).append(o);
            } return;
            case  4: {
                ((StyleSheetsTypeImpl) target).removeStyleSheet((int) o);
            } return;
            case  5: {
                ((RevocationData) target).addCRL((byte[]) o);
            } return;
            case  6: {
                ((TestCaseImpl.FilesImpl) target).removeFile((int) o);
            } return;
            case  7: {
                ((TestsDocumentImpl.TestsImpl) target).removeTest((int) o);
            } return;
            case  8: {
                ((TextStringBuilder) target).append(o);
            } return;
            case  9: {
                ((TransformTypeImpl) target).removeXPath((int) o);
            } return;
            case 10: {
                ((UnionDocumentImpl.UnionImpl) target).removeSimpleType((int) o);
            } return;
            case 11: {
                // Modes 0, 1, 11, 13 and the default pass the target and argument to static
                // helpers on the library classes instead of calling an instance method on the
                // target.
                XMLSlideShow.Q((XMLSlideShow) target, (PackagePart) o);
            } return;
            case 12: {
                ((XSLFGroupShape) target).removeShape((XSLFShape) o);
            } return;
            case 13: {
                XSLFSheet.L((XSLFSheet) target, (POIXMLDocumentPart) o);
            } return;
            default: {
                ZipFile.a((ZipFile) target, (ZipArchiveEntry) o);
            } return;
        }
    }
}
