/*
 * Performs one of many single-argument operations, chosen by a fixed kind code, on a target
 * object. Most kinds treat the consumed value as an Integer index and remove the element at that
 * position from an XMLBeans-backed document object held as target. Kind 13 adds a String to a
 * CharSet, kind 14 sets a value on a CharacterPropertyFetcher, and kind 19 applies a Function. The
 * remaining kinds pass target and value to static helpers. Both fields are set once in the
 * constructor and are final.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;
import com.opencsv.exceptions.CsvChainedException;
import com.opencsv.exceptions.CsvFieldAssignmentException;

import java.util.EnumSet;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.compress.archivers.dump.DumpArchiveEntry;
import org.apache.commons.compress.archivers.dump.DumpArchiveInputStream;
import org.apache.commons.compress.harmony.pack200.CPSignature;
import org.apache.commons.compress.harmony.pack200.CpBands;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.text.diff.CommandVisitor;
import org.apache.commons.text.diff.EditCommand;
import org.apache.commons.text.diff.EditScript;
import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.soap.SOAPPart;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.etsi.uri.x01903.v13.impl.CertIDListTypeImpl;
import org.etsi.uri.x01903.v13.impl.ClaimedRolesListTypeImpl;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeIndicationTypeImpl;
import org.etsi.uri.x01903.v13.impl.CommitmentTypeQualifiersListTypeImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

public final class ConsumerDispatch implements Consumer {
    /**
     * Selects the branch in accept. Values 0 through 28 each have a case, and any other value,
     * including a negative byte, takes the default EnumSet branch.
     */
    public final byte kind;
    /**
     * The required runtime type of target depends on kind. A mismatch is not detected at
     * construction; it throws ClassCastException when accept runs.
     */
    public final Object target;

    public ConsumerDispatch(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // For example, kind 0 with obj equal to Integer 2 calls removeTr(2) on a CTTableImpl,
        // dropping the third row. A null obj in any Integer case throws NullPointerException when
        // it is unboxed.
        switch (kind) {
            case 0:
                ((CTTableImpl) target).removeTr((Integer) obj);
                break;
            case 1:
                ((CTTablePartsImpl) target).removeTablePart((Integer) obj);
                break;
             case 2:
                ((CTTableRowImpl) target).removeTc((Integer) obj);
                break;
            case 3:
                ((CTTableStyleImpl) target).removeTableStyleElement((Integer) obj);
                break;
            case 4:
                ((CTTableStyleListImpl) target).removeTblStyle((Integer) obj);
                break;
            case 5:
                ((CTTableStylesImpl) target).removeTableStyle((Integer) obj);
                break;
            case 6:
                ((CTTabsImpl) target).removeTab((Integer) obj);
                break;
            case 7:
                ((CTTblGridBaseImpl) target).removeGridCol((Integer) obj);
                break;
            case 8:
                ((CTTextBodyImpl) target).removeP((Integer) obj);
                break;
            case 9:
                ((CTTextTabStopListImpl) target).removeTab((Integer) obj);
                break;
            case 10:
                ((CTWorkbookImpl) target).removeFileRecoveryPr((Integer) obj);
                break;
            case 11:
                ((CellTypeImpl) target).removeRefBy((Integer) obj);
                break;
            case 12:
                ((CertIDListTypeImpl) target).removeCert((Integer) obj);
                break;
            case 13:
                ((CharSet) target).add((String) obj);
                break;

            case 14:
                ((CharacterPropertyFetcher) target).setValue(obj);
                break;
            case 15:
                ((ClaimedRolesListTypeImpl) target).removeClaimedRole((Integer) obj);
                break;
            case 16:
                ((CommitmentTypeIndicationTypeImpl) target).removeObjectReference((Integer) obj);
                break;
            case 17:
                ((CommitmentTypeQualifiersListTypeImpl) target).removeCommitmentTypeQualifier((Integer) obj);
                break;
            case 18:
                ((ConnectsTypeImpl) target).removeConnect((Integer) obj);
                break;
            case 19:
                ((Function) target).apply(obj);
                break;
            case 20:
                // This case and cases 21 to 24, 27 and 28 hand target and obj to static helpers on
                // the named classes instead of calling instance methods.
                CpBands.h((CpBands) target, (CPSignature) obj);
                break;
            case 21:
                // Here target is a String array and obj is the field assignment exception.
                CsvChainedException.b((String[]) target, (CsvFieldAssignmentException) obj);
                break;
            case 22:
                DomImpl.l0((SOAPPart) target, (DomImpl.Dom) obj);
                break;
            case 23:
                // Unlike cases 22 and 24, target is passed without a cast, so any object type
                // reaches the helper.
                DomImpl.q(target, (DomImpl.Dom) obj);
                break;
            case 24:
                DomImpl.L0((SOAPElement) target, (DomImpl.Dom) obj);
                break;
            case 25:
                ((DownloadedSchemaEntryImpl) target).removeSchemaLocation((Integer) obj);
                break;
            case 26:
                ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) target).removeEntry((Integer) obj);
                break;
            case 27:
                DumpArchiveInputStream.a((DumpArchiveInputStream) target, (DumpArchiveEntry) obj);
                break;
            case 28:
                EditScript.a((CommandVisitor) target, (EditCommand) obj);
                break;
            default:
                // Every unlisted kind also lands here, so a wrong kind ends in this cast of target
                // to EnumSet and obj to Enum.
                EnumUtils.a((EnumSet) target, (Enum) obj);
                break;
        }
    }
}
