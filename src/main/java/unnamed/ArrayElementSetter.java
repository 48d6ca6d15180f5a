/*
 * Adapts twenty-nine indexed element writes and one text append to the two-argument BiConsumer
 * shape, so a caller can feed (key, value) pairs into a target chosen when the object is built.
 * Kind 0 appends one text line per pair to a StringBuilder. Every other kind treats the first
 * argument as an Integer index and the second as the element to store at that index, through the
 * target's setXxxArray(int, element) method. Because the BiConsumer type is raw, nothing is
 * checked at compile time, so kind, target and both arguments must agree at run time.
 */
package unnamed;

import com.microsoft.schemas.compatibility.AlternateContentDocument;
import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.io.Serializable;
import java.util.function.BiConsumer;

import org.etsi.uri.x01903.v13.CRLRefType;
import org.etsi.uri.x01903.v13.EncapsulatedPKIDataType;
import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.CRLValuesTypeImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTConnectionSite;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDashStop;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathArg;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTCommentAuthor;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorder;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCacheField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCalcCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCellWatch;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfRule;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTControl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomWorkbookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;

public final class ArrayElementSetter implements BiConsumer {
    /**
     * Selects the branch in accept: 0 for text lines and 1 to 28 for the listed setters. Every
     * other byte value, including negatives and 29 to 127, goes to the data-bar setter in the
     * default branch.
     */
    public final byte kind;
    /**
     * The object written to. Its run-time class must match kind, or accept throws
     * ClassCastException on its first call.
     */
    public final Serializable target;

    /**
     * Takes target before kind and checks neither, so a mismatched pair only fails later, inside
     * accept.
     */
    public ArrayElementSetter(Serializable serializable, byte b) {
        this.kind = b;
        this.target = serializable;
    }

    /**
     * Casts both arguments according to kind and forwards them. For every kind but 0, obj is
     * unboxed as an Integer, so a null index throws NullPointerException and a non-Integer key
     * throws ClassCastException. obj2 is cast to the element type that setter expects, and a null
     * obj2 passes the cast.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            // obj is a Unicode code point turned into one or two chars, so 65 with "alpha" appends
            // "A -> alpha" and then the platform line separator. A value outside the code point
            // range makes Character.toChars throw IllegalArgumentException. Each call adds exactly
            // one line, in call order.
            case 0:
                ((StringBuilder) this.target).append(new String(Character.toChars((Integer) obj))).append(" -> ").append((String) obj2).append(System.lineSeparator());
                return;
            // Kinds 1 to 28 each set the element at the given index in one repeated child list of
            // the target. No bounds check happens here, so any rule on the index comes from the
            // target's own setter.
            case 1:
                ((AlternateContentDocumentImpl.AlternateContentImpl) this.target).setChoiceArray(((Integer) obj).intValue(), (AlternateContentDocument.AlternateContent.Choice) obj2);
                return;
            case 2:
                ((CRLRefsTypeImpl) this.target).setCRLRefArray(((Integer) obj).intValue(), (CRLRefType) obj2);
                return;
            case 3:
                ((CRLValuesTypeImpl) this.target).setEncapsulatedCRLValueArray(((Integer) obj).intValue(), (EncapsulatedPKIDataType) obj2);
                return;
            case 4:
                ((CTAbstractNumImpl) this.target).setLvlArray(((Integer) obj).intValue(), (CTLvl) obj2);
                return;
            case 5:
                ((CTBarSerImpl) this.target).setDPtArray(((Integer) obj).intValue(), (CTDPt) obj2);
                return;
            case 6:
                ((CTBookViewsImpl) this.target).setWorkbookViewArray(((Integer) obj).intValue(), (CTBookView) obj2);
                return;
            case 7:
                ((CTBordersImpl) this.target).setBorderArray(((Integer) obj).intValue(), (CTBorder) obj2);
                return;
            case 8:
                ((CTCacheFieldsImpl) this.target).setCacheFieldArray(((Integer) obj).intValue(), (CTCacheField) obj2);
                return;
            case 9:
                ((CTCalcChainImpl) this.target).setCArray(((Integer) obj).intValue(), (CTCalcCell) obj2);
                return;
            // Kinds 10 and 12 call the same setXfArray name with the same CTXf element type, but
            // on two different container classes. Swapping the two kinds therefore only fails at
            // the target cast.
            case 10:
                ((CTCellStyleXfsImpl) this.target).setXfArray(((Integer) obj).intValue(), (CTXf) obj2);
                return;
            case 11:
                ((CTCellWatchesImpl) this.target).setCellWatchArray(((Integer) obj).intValue(), (CTCellWatch) obj2);
                return;
            case 12:
                ((CTCellXfsImpl) this.target).setXfArray(((Integer) obj).intValue(), (CTXf) obj2);
                return;
            case 13:
                ((CTColFieldsImpl) this.target).setFieldArray(((Integer) obj).intValue(), (CTField) obj2);
                return;
            case 14:
                ((CTColsImpl) this.target).setColArray(((Integer) obj).intValue(), (CTCol) obj2);
                return;
            case 15:
                ((CTCommentAuthorListImpl) this.target).setCmAuthorArray(((Integer) obj).intValue(), (CTCommentAuthor) obj2);
                return;
            // Kinds 16, 17 and 18 all store comments, but each uses a different element class from
            // a different schema package. The element passed must come from the same package as
            // the target.
            case 16:
                ((CTCommentListImpl) this.target).setCommentArray(((Integer) obj).intValue(), (CTComment) obj2);
                return;
            case 17:
                ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl) this.target).setCmArray(((Integer) obj).intValue(), (org.openxmlformats.schemas.presentationml.x2006.main.CTComment) obj2);
                return;
            case 18:
                ((CTCommentsImpl) this.target).setCommentArray(((Integer) obj).intValue(), (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment) obj2);
                return;
            case 19:
                ((CTConditionalFormattingImpl) this.target).setCfRuleArray(((Integer) obj).intValue(), (CTCfRule) obj2);
                return;
            case 20:
                ((CTConnectionSiteListImpl) this.target).setCxnArray(((Integer) obj).intValue(), (CTConnectionSite) obj2);
                return;
            case 21:
                ((CTControlsImpl) this.target).setControlArray(((Integer) obj).intValue(), (CTControl) obj2);
                return;
            case 22:
                ((CTCustSplitImpl) this.target).setSecondPiePtArray(((Integer) obj).intValue(), (CTUnsignedInt) obj2);
                return;
            case 23:
                ((CTCustomPropertiesImpl) this.target).setCustomPrArray(((Integer) obj).intValue(), (CTCustomProperty) obj2);
                return;
            case 24:
                ((CTCustomSheetViewsImpl) this.target).setCustomSheetViewArray(((Integer) obj).intValue(), (CTCustomSheetView) obj2);
                return;
            case 25:
                ((CTCustomWorkbookViewsImpl) this.target).setCustomWorkbookViewArray(((Integer) obj).intValue(), (CTCustomWorkbookView) obj2);
                return;
            case 26:
                ((CTCustomXmlPrImpl) this.target).setAttrArray(((Integer) obj).intValue(), (CTAttr) obj2);
                return;
            case 27:
                ((CTDImpl) this.target).setEArray(((Integer) obj).intValue(), (CTOMathArg) obj2);
                return;
            case 28:
                ((CTDashStopListImpl) this.target).setDsArray(((Integer) obj).intValue(), (CTDashStop) obj2);
                return;
            // Reached by any kind not listed above, so a mistyped kind value lands in this
            // data-bar branch and then fails at the cast if the target is of another class.
            default:
                ((CTDataBarImpl) this.target).setCfvoArray(((Integer) obj).intValue(), (CTCfvo) obj2);
                return;
        }
    }
}
