/*
 * Supplier that reads one value from a target object on each call, with the byte kind implying the
 * target's concrete type. The value may come from a getter on a spreadsheet record, a child count
 * on an XML bean, or a generic property looked up by name. It may also be a formatted message for
 * a type variable, or a child element newly added to the target.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;

import java.lang.reflect.TypeVariable;
import java.util.function.Supplier;

import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.poi.hssf.record.ScenarioProtectRecord;
import org.apache.poi.hssf.record.TabIdRecord;
import org.apache.poi.hssf.record.TopMarginRecord;
import org.apache.poi.hssf.record.UncalcedRecord;
import org.apache.poi.hssf.record.UseSelFSRecord;
import org.apache.poi.hssf.record.UserSViewEnd;
import org.apache.poi.hssf.record.VCenterRecord;
import org.apache.poi.hssf.record.WriteAccessRecord;
import org.apache.poi.hssf.record.chart.SeriesChartGroupIndexRecord;
import org.apache.poi.hssf.record.chart.SeriesIndexRecord;
import org.apache.poi.hssf.record.chart.SeriesLabelsRecord;
import org.apache.poi.hssf.record.chart.SeriesListRecord;
import org.apache.poi.hssf.record.chart.UnitsRecord;
import org.apache.poi.hssf.record.pivottable.StreamIDRecord;
import org.apache.poi.hssf.record.pivottable.ViewSourceRecord;
import org.apache.poi.ss.formula.ptg.StringPtg;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.etsi.uri.x01903.v13.QualifyingPropertiesType;
import org.etsi.uri.x01903.v13.UnsignedPropertiesType;
import org.etsi.uri.x01903.v13.impl.SigPolicyQualifiersListTypeImpl;
import org.w3.x2000.x09.xmldsig.impl.SignatureTypeImpl;
import org.w3.x2000.x09.xmldsig.impl.SignedInfoTypeImpl;
import org.w3.x2000.x09.xmldsig.impl.TransformTypeImpl;

public final class RecordValueSupplier implements Supplier {
    public final byte kind;
    /**
     * Held as Object and only cast inside the matching case, so a target that disagrees with kind
     * throws ClassCastException on get(), not at construction.
     */
    public final Object target;

    public RecordValueSupplier(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 26 each pick one case, and 27 or any other value reaches the default.
        switch (this.kind) {
            case 0:
                return ((ScenarioProtectRecord) this.target).getProtect();
            case 1:
                return ((SeriesChartGroupIndexRecord) this.target).getChartGroupIndex();
            case 2:
                return ((SeriesIndexRecord) this.target).getIndex();
            case 3:
                return ((SeriesLabelsRecord) this.target).getFormatFlags();
            case 4:
                return ((SeriesListRecord) this.target).getSeriesNumbers();
            case 5:
                return ((ShapesTypeImpl) this.target).sizeOfShapeArray();
            case 6:
                return ((SigPolicyQualifiersListTypeImpl) this.target).sizeOfSigPolicyQualifierArray();
            case 7:
                return ((SignatureTypeImpl) this.target).sizeOfObjectArray();
            case 8:
                return ((SignedInfoTypeImpl) this.target).sizeOfReferenceArray();
            case 9:
                // Generic-property cases fetch the supplier stored under the given name in the
                // record's property map and invoke it at once, so the value reflects the record at
                // get() time.
                return ((StreamIDRecord) this.target).getGenericProperties().get("idstm").get();
            case 10:
                return ((StringPtg) this.target).getValue();
            case 11:
                return ((StyleSheetsTypeImpl) this.target).sizeOfStyleSheetArray();
            case 12:
                return ((TabIdRecord) this.target).getGenericProperties().get("elements").get();
            case 13:
                return ((TestCaseImpl.FilesImpl) this.target).sizeOfFileArray();
            case 14:
                return ((TestsDocumentImpl.TestsImpl) this.target).sizeOfTestArray();
            case 15:
                return ((TopMarginRecord) this.target).getMargin();
            case 16:
                return ((TransformTypeImpl) this.target).sizeOfXPathArray();
            case 17:
                // Builds a message from the type variable's TypeUtils.toString rendering; the
                // target must be a TypeVariable here.
                return String.format("missing argument mapping for %s", TypeUtils.toString((TypeVariable) this.target));
            case 18:
                return ((UncalcedRecord) this.target).getGenericProperties().get("reserved").get();
            case 19:
                return ((UnionDocumentImpl.UnionImpl) this.target).sizeOfSimpleTypeArray();
            case 20:
                return ((UnitsRecord) this.target).getUnits();
            case 21:
                return ((UseSelFSRecord) this.target).getGenericProperties().get("options").get();
            case 22:
                return ((UserSViewEnd) this.target).getGenericProperties().get("rawData").get();
            case 23:
                return ((VCenterRecord) this.target).getVCenter();
            case 24:
                return ((ViewSourceRecord) this.target).getGenericProperties().get("vs").get();
            case 25:
                return ((WriteAccessRecord) this.target).getUsername();
            case 26:
                // The last two kinds change the target: each get() adds a new child element and
                // returns it, so calling get() twice adds two children.
                return ((QualifyingPropertiesType) this.target).addNewUnsignedProperties();
            default:
                return ((UnsignedPropertiesType) this.target).addNewUnsignedSignatureProperties();
        }
    }
}
