/*
 * Function bound to one CTRImpl math-run element that takes an Integer index and either reads the
 * child element at that index or inserts a new child there. The kind byte fixed at construction
 * chooses the child list and the operation. Most lists come in get/insert pairs on adjacent kinds,
 * such as 0 and 1 for T2. Kinds 2 and 7 only insert, and delInstrText reads at kind 20 and inserts
 * in the default branch.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class RunElementAccessor implements Function {
    public final byte kind;
    public final CTRImpl target;

    public RunElementAccessor(CTRImpl impl, byte b) {
        this.kind = b;
        this.target = impl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument must be an Integer: another type throws ClassCastException and null throws
        // NullPointerException on unboxing, before the CTRImpl is touched.
        switch (this.kind) {
            // The get calls return the existing element at that position; the insertNew calls
            // create an element at that position among siblings of the same kind and return it.
            case 0:
                return this.target.getT2Array(((Integer) obj).intValue());
            case 1:
                return this.target.insertNewT2(((Integer) obj).intValue());
            // Kind 2 inserts an annotationRef and kind 7 a separator; neither has a matching get
            // kind here.
            case 2:
                return this.target.insertNewAnnotationRef(((Integer) obj).intValue());
            case 3:
                return this.target.getYearShortArray(((Integer) obj).intValue());
            case 4:
                return this.target.insertNewYearShort(((Integer) obj).intValue());
            case 5:
                return this.target.getInstrTextArray(((Integer) obj).intValue());
            case 6:
                return this.target.insertNewInstrText(((Integer) obj).intValue());
            case 7:
                return this.target.insertNewSeparator(((Integer) obj).intValue());
            case 8:
                return this.target.getDelTextArray(((Integer) obj).intValue());
            case 9:
                return this.target.insertNewDelText(((Integer) obj).intValue());
            case 10:
                return this.target.getPictArray(((Integer) obj).intValue());
            case 11:
                return this.target.insertNewPict(((Integer) obj).intValue());
            case 12:
                return this.target.getSoftHyphenArray(((Integer) obj).intValue());
            case 13:
                return this.target.insertNewSoftHyphen(((Integer) obj).intValue());
            case 14:
                return this.target.getYearLongArray(((Integer) obj).intValue());
            case 15:
                return this.target.insertNewYearLong(((Integer) obj).intValue());
            case 16:
                return this.target.getCrArray(((Integer) obj).intValue());
            case 17:
                return this.target.insertNewCr(((Integer) obj).intValue());
            case 18:
                return this.target.getTArray(((Integer) obj).intValue());
            case 19:
                return this.target.insertNewT(((Integer) obj).intValue());
            case 20:
                return this.target.getDelInstrTextArray(((Integer) obj).intValue());
            case 21:
                return this.target.getMonthShortArray(((Integer) obj).intValue());
            case 22:
                return this.target.insertNewMonthShort(((Integer) obj).intValue());
            case 23:
                return this.target.getFldCharArray(((Integer) obj).intValue());
            case 24:
                return this.target.insertNewFldChar(((Integer) obj).intValue());
            case 25:
                return this.target.getRubyArray(((Integer) obj).intValue());
            case 26:
                return this.target.insertNewRuby(((Integer) obj).intValue());
            case 27:
                return this.target.getNoBreakHyphenArray(((Integer) obj).intValue());
            case 28:
                return this.target.insertNewNoBreakHyphen(((Integer) obj).intValue());
            // Any kind not listed, including negatives and 29 or more, inserts a delInstrText,
            // pairing with the read at kind 20.
            default:
                return this.target.insertNewDelInstrText(((Integer) obj).intValue());
        }
    }
}
