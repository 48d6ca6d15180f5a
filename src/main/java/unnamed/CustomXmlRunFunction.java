/*
 * Adapts a custom XML run to a Function from an Integer index, where kind picks one child
 * collection and whether the call reads the existing element at that index or inserts a new one
 * there. Both fields are final, so a single instance always acts on the same run and the same
 * collection.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class CustomXmlRunFunction implements Function {
    public final byte kind;
    public final CTCustomXmlRunImpl run;

    public CustomXmlRunFunction(CTCustomXmlRunImpl run, byte kind) {
        this.kind = kind;
        this.run = run;
    }

    @Override
    public final Object apply(Object obj) {
        Integer value = (Integer) obj;
        // The index goes to the XMLBeans accessor unchanged, so a read past the end of its
        // collection throws inside that accessor.
        int i = value.intValue();
        CTCustomXmlRunImpl run = this.run;
        // Kinds 0 to 28 are listed; any other value, negative or above 28, falls to the default
        // and inserts a move-from range end. Case 20 reads that same collection, and case 7
        // inserts a proofing error with no matching read case.
        switch (this.kind) {
            case 0:
                return run.getMoveFromRangeStartArray(i);
            case 1:
                return run.insertNewMoveFromRangeStart(i);
            case 2:
                return run.insertNewCustomXmlMoveFromRangeEnd(i);
            case 3:
                return run.getCustomXmlInsRangeStartArray(i);
            case 4:
                return run.insertNewCustomXmlInsRangeStart(i);
            case 5:
                return run.getCustomXmlDelRangeEndArray(i);
            case 6:
                return run.insertNewCustomXmlDelRangeEnd(i);
            case 7:
                return run.insertNewProofErr(i);
            case 8:
                return run.getCustomXmlDelRangeStartArray(i);
            case 9:
                return run.insertNewCustomXmlDelRangeStart(i);
            case 10:
                return run.getCustomXmlInsRangeEndArray(i);
            case 11:
                return run.insertNewCustomXmlInsRangeEnd(i);
            case 12:
                return run.getHyperlinkArray(i);
            case 13:
                return run.insertNewHyperlink(i);
            case 14:
                return run.getPermStartArray(i);
            case 15:
                return run.insertNewPermStart(i);
            case 16:
                return run.getSmartTagArray(i);
            case 17:
                return run.insertNewSmartTag(i);
            case 18:
                return run.getDirArray(i);
            case 19:
                return run.insertNewDir(i);
            case 20:
                return run.getMoveFromRangeEndArray(i);
            case 21:
                return run.getMoveToArray(i);
            case 22:
                return run.insertNewMoveTo(i);
            case 23:
                return run.getMoveToRangeEndArray(i);
            case 24:
                return run.insertNewMoveToRangeEnd(i);
            case 25:
                return run.getBookmarkStartArray(i);
            case 26:
                return run.insertNewBookmarkStart(i);
            case 27:
                return run.getInsArray(i);
            case 28:
                return run.insertNewIns(i);
            default:
                return run.insertNewMoveFromRangeEnd(i);
        }
    }
}
