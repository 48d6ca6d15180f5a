/*
 * Supplies one value read from a target object, with the kind byte choosing the target's type and
 * the getter to call. Most kinds return the count of a repeated child element in an OOXML bean or
 * a numeric field of a spreadsheet record. The remaining kinds return a configured charset
 * encoder, a generic property value, a class id string, or raw bytes. Primitive results are boxed,
 * so callers always receive an Object.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;

import java.nio.charset.CodingErrorAction;
import java.util.function.Supplier;

import javax.crypto.SecretKey;

import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.poi.hpsf.ClassID;
import org.apache.poi.hssf.record.CalcCountRecord;
import org.apache.poi.hssf.record.CalcModeRecord;
import org.apache.poi.hssf.record.CodepageRecord;
import org.apache.poi.hssf.record.ContinueRecord;
import org.apache.poi.hssf.record.DateWindow1904Record;
import org.apache.poi.hssf.record.DefaultColWidthRecord;
import org.apache.poi.hssf.record.cf.ColorGradientThreshold;
import org.apache.poi.hssf.record.chart.ChartTitleFormatRecord;
import org.etsi.uri.x01903.v13.impl.CertIDListTypeImpl;
import org.etsi.uri.x01903.v13.impl.ClaimedRolesListTypeImpl;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeIndicationTypeImpl;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeQualifiersListTypeImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableGridImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

public final class SizeSupplier3 implements Supplier {
    /**
     * Kinds 0 to 28 have their own cases. Any other value, negative bytes included, is handled by
     * the default case, so the target must match the type that case casts to or get throws
     * ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public SizeSupplier3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Counts of repeated child elements reflect the bean's current content, so calling
                // get again after an edit can give a different number.
                return ((CTTableColumnsImpl) target).sizeOfTableColumnArray();
            case 1:
                return ((CTTableGridImpl) target).sizeOfGridColArray();
            case 2:
                return ((CTTableImpl) target).sizeOfTrArray();
            case 3:
                return ((CTTablePartsImpl) target).sizeOfTablePartArray();
            case 4:
                return ((CTTableRowImpl) target).sizeOfTcArray();
            case 5:
                return ((CTTableStyleImpl) target).sizeOfTableStyleElementArray();
            case 6:
                return ((CTTableStyleListImpl) target).sizeOfTblStyleArray();
            case 7:
                return ((CTTableStylesImpl) target).sizeOfTableStyleArray();
            case 8:
                return ((CTTabsImpl) target).sizeOfTabArray();
            case 9:
                return ((CTTblGridBaseImpl) target).sizeOfGridColArray();
            case 10:
                return ((CTTextBodyImpl) target).sizeOfPArray();
            case 11:
                return ((CTTextTabStopListImpl) target).sizeOfTabArray();
            case 12:
                return ((CTWorkbookImpl) target).sizeOfFileRecoveryPrArray();
            case 13:
                // Record cases return the field value as stored in the record, not a count.
                return ((CalcCountRecord) target).getIterations();
            case 14:
                return ((CalcModeRecord) target).getCalcMode();
            case 15:
                return ((CellTypeImpl) target).sizeOfRefByArray();
            case 16:
                return ((CertIDListTypeImpl) target).sizeOfCertArray();
            case 17:
                // The encoder replaces malformed or unmappable characters instead of throwing,
                // starting from the builder's default charset.
                return ((CharSequenceInputStream.Builder) target).getCharsetDefault().newEncoder()
                        .onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
            case 18:
                // Looks up the supplier registered under formats and evaluates it; if there is no
                // such entry, get on null throws NullPointerException.
                return ((ChartTitleFormatRecord) target).getGenericProperties().get("formats").get();
            case 19:
                return ((ClaimedRolesListTypeImpl) target).sizeOfClaimedRoleArray();
            case 20:
                // Returns the textual form of the class id rather than a size.
                return ((ClassID) target).toString();
            case 21:
                return ((CodepageRecord) target).getCodepage();
            case 22:
                return ((ColorGradientThreshold) target).getPosition();
            case 23:
                return ((CommitmentTypeIndicationTypeImpl) target).sizeOfObjectReferenceArray();
            case 24:
                return ((CommitmentTypeQualifiersListTypeImpl) target).sizeOfCommitmentTypeQualifierArray();
            case 25:
                return ((ConnectsTypeImpl) target).sizeOfConnectArray();
            case 26:
                // Returns the record's data bytes as the getter gives them.
                return ((ContinueRecord) target).getData();
            case 27:
                return ((DateWindow1904Record) target).getWindowing();
            case 28:
                // Returns the key's encoded form as the key provides it.
                return ((SecretKey) target).getEncoded();
            default:
                // Also reached for every unlisted kind.
                return ((DefaultColWidthRecord) target).getColWidth();
        }
    }
}
