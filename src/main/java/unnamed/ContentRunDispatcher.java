/*
 * Lets one function object call any of thirty index-based getter or insert methods on a single
 * CTDirContentRunImpl. The constructor fixes the target and a kind code, and each apply call
 * unboxes its argument as an int index and uses that code to pick the method to run. The selected
 * method's return value is handed back unchanged as an Object.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

/**
 * Dispatches an index to one of the getter or insert methods of a
 * CTDirContentRunImpl. The bound kind selects the method.
 *
 * @see CTDirContentRunImpl
 */
public final class ContentRunDispatcher implements Function {
    /**
     * Codes 0 to 28 each select one method. Any other byte value, including negatives, falls to
     * the default branch and calls insertNewIns.
     */
    public final byte kind;
    public final CTDirContentRunImpl target;

    public ContentRunDispatcher(CTDirContentRunImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Executes the bound operation with the given index.
     *
     * @param value the index to operate on, as an Integer
     * @return the result of the selected getter or insert method
     */
    @Override
    public final Object apply(Object value) {
        byte kind = this.kind;
        CTDirContentRunImpl target = this.target;
        // The argument must be an Integer. Any other type throws ClassCastException, and null
        // throws NullPointerException when it is unboxed.
        int index = (Integer) value;
        switch(kind) {
            // For example, kind 5 applied to 2 runs getRArray(2), and kind 6 applied to 2 runs
            // insertNewR(2).
            case 0 -> { return target.getPermStartArray(index); }
            case 1 -> { return target.insertNewPermStart(index); }
            case 2 -> { return target.insertNewMoveToRangeEnd(index); }
            case 3 -> { return target.getSubDocArray(index); }
            case 4 -> { return target.insertNewSubDoc(index); }
            case 5 -> { return target.getRArray(index); }
            case 6 -> { return target.insertNewR(index); }
            case 7 -> { return target.insertNewMoveFromRangeEnd(index); }
            case 8 -> { return target.getFldSimpleArray(index); }
            case 9 -> { return target.insertNewFldSimple(index); }
            case 10 -> { return target.getSdtArray(index); }
            case 11 -> { return target.insertNewSdt(index); }
            case 12 -> { return target.getMoveFromRangeStartArray(index); }
            case 13 -> { return target.insertNewMoveFromRangeStart(index); }
            case 14 -> { return target.getCustomXmlDelRangeStartArray(index); }
            case 15 -> { return target.insertNewCustomXmlDelRangeStart(index); }
            case 16 -> { return target.getCustomXmlInsRangeStartArray(index); }
            case 17 -> { return target.insertNewCustomXmlInsRangeStart(index); }
            case 18 -> { return target.getCustomXmlMoveToRangeEndArray(index); }
            case 19 -> { return target.insertNewCustomXmlMoveToRangeEnd(index); }
            case 20 -> { return target.getInsArray(index); }
            case 21 -> { return target.getOMathParaArray(index); }
            case 22 -> { return target.insertNewOMathPara(index); }
            case 23 -> { return target.getCustomXmlMoveToRangeStartArray(index); }
            case 24 -> { return target.insertNewCustomXmlMoveToRangeStart(index); }
            case 25 -> { return target.getDirArray(index); }
            case 26 -> { return target.insertNewDir(index); }
            case 27 -> { return target.getMoveToArray(index); }
            case 28 -> { return target.insertNewMoveTo(index); }
            // Reached by every kind outside 0 to 28, so insertNewIns has no code of its own.
            default -> { return target.insertNewIns(index); }
        }
    }
}
