/*
 * Maps an integer index to an entry of the given CTSstImpl: selector 0 fetches the existing entry
 * at that index, and any other selector inserts a new entry there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;

public final class SstEntryFunction implements Function {
    public final byte selector;
    public final CTSstImpl sst;

    public SstEntryFunction(CTSstImpl sst, byte selector) {
        this.selector = selector;
        this.sst = sst;
    }

    @Override
    public final Object apply(Object obj) {
        byte selector = this.selector;
        CTSstImpl sst = this.sst;
        // obj must be an Integer; null fails on unboxing.
        int index = (Integer) obj;
        switch (selector) {
            case 0:
                return sst.getSiArray(index);
            default:
                return sst.insertNewSi(index);
        }
    }
}
