/*
 * Supplier that reports how many child elements of one kind a Word run element holds. The byte
 * kind chosen at construction picks which sizeOf...Array call runs on each get().
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class CtrCountSupplier implements Supplier {
    /**
     * Kinds 0 through 28 each select one case below, and every other value, negatives included,
     * falls to the object-array count.
     */
    public final byte kind;
    public final CTRImpl ctr;

    public CtrCountSupplier(CTRImpl ctr, byte kind) {
        this.kind = kind;
        this.ctr = ctr;
    }

    @Override
    public final Object get() {
        // The count is read from the run on every call rather than cached, so it follows children
        // added or removed after construction. The int result comes back boxed as an Integer.
        switch (this.kind) {
            case 0:
                return this.ctr.sizeOfFootnoteReferenceArray();
            case 1:
                return this.ctr.sizeOfMonthLongArray();
            case 2:
                return this.ctr.sizeOfInstrTextArray();
            case 3:
                return this.ctr.sizeOfFldCharArray();
            case 4:
                return this.ctr.sizeOfContentPartArray();
            case 5:
                return this.ctr.sizeOfRubyArray();
            case 6:
                return this.ctr.sizeOfSeparatorArray();
            case 7:
                return this.ctr.sizeOfDayShortArray();
            case 8:
                return this.ctr.sizeOfSoftHyphenArray();
            case 9:
                return this.ctr.sizeOfDayLongArray();
            case 10:
                return this.ctr.sizeOfCrArray();
            case 11:
                return this.ctr.sizeOfDrawingArray();
            case 12:
                return this.ctr.sizeOfContinuationSeparatorArray();
            case 13:
                return this.ctr.sizeOfYearShortArray();
            case 14:
                return this.ctr.sizeOfSymArray();
            case 15:
                return this.ctr.sizeOfAnnotationRefArray();
            case 16:
                return this.ctr.sizeOfPgNumArray();
            case 17:
                return this.ctr.sizeOfEndnoteRefArray();
            case 18:
                return this.ctr.sizeOfTArray();
            case 19:
                return this.ctr.sizeOfTabArray();
            case 20:
                return this.ctr.sizeOfFootnoteRefArray();
            case 21:
                return this.ctr.sizeOfDelInstrTextArray();
            case 22:
                return this.ctr.sizeOfNoBreakHyphenArray();
            case 23:
                return this.ctr.sizeOfPictArray();
            case 24:
                return this.ctr.sizeOfYearLongArray();
            case 25:
                return this.ctr.sizeOfPtabArray();
            case 26:
                return this.ctr.sizeOfEndnoteReferenceArray();
            case 27:
                return this.ctr.sizeOfMonthShortArray();
            case 28:
                return this.ctr.sizeOfBrArray();
            // Catch-all branch: kind 29, kind 100 and kind -1 all reach here and return the
            // object-array count.
            default:
                return this.ctr.sizeOfObjectArray();
        }
    }
}
