/*
 * Adapts a client-data XMLBeans object into a java.util.function.Function whose action is fixed at
 * construction by a selector byte. apply takes an Integer index and, depending on the selector,
 * either reads the element at that index from one repeated child array or inserts a new child
 * there. The xget calls return the XML-typed element, while the get calls return its plain value.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class CtClientDataAccessor implements Function {
    public final CTClientDataImpl data;

    /**
     * Values 0 through 19 each pick their own call. Any other value, negatives included, falls to
     * the default branch, which inserts a new DDE element.
     */
    public final byte selector;

    public CtClientDataAccessor(CTClientDataImpl cTClientDataImpl, byte s) {
        this.selector = s;
        this.data = cTClientDataImpl;
    }

    public final Object apply(Object obj) {
        byte s = this.selector;
        CTClientDataImpl data = this.data;
        // The argument must be a non-null Integer, or this line throws before the switch. For
        // example, selector 4 with argument 2 returns data.getRowArray(2).
        int i = ((Integer) obj).intValue();
        switch (s) {
            case 0: return data.xgetCancelArray(i);
            case 1: return data.insertNewCancel(i);
            case 2: return data.xgetScriptLocationArray(i);
            case 3: return data.insertNewScriptLocation(i);
            case 4: return data.getRowArray(i);
            case 5: return data.xgetVisibleArray(i);
            case 6: return data.insertNewVisible(i);
            case 7: return data.getSelTypeArray(i);
            case 8: return data.getAutoPictArray(i);
            case 9: return data.xgetFmlaTxbxArray(i);
            case 10: return data.insertNewFmlaTxbx(i);
            case 11: return data.xgetLockedArray(i);
            case 12: return data.insertNewLocked(i);
            case 13: return data.xgetVScrollArray(i);
            case 14: return data.insertNewVScroll(i);
            case 15: return data.getRecalcAlwaysArray(i);
            case 16: return data.insertNewDefault(i);
            case 17: return data.getScriptLocationArray(i);
            case 18: return data.getCancelArray(i);
            case 19: return data.xgetDDEArray(i);
            default: return data.insertNewDDE(i);
        }
    }
}
