/*
 * Adapts the indexed array setters of a CTSmartTagRunImpl to a BiConsumer that takes an Integer
 * index and an element. Kind 0 sets runs, 1 sets custom XML move-to range ends, 2 sets insertions,
 * and any other kind sets nested smart tags.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSmartTagRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ArraySetter2 implements BiConsumer {
    public final byte kind;
    public final CTSmartTagRunImpl target;
    
    public ArraySetter2(CTSmartTagRunImpl impl,byte kind) {
        this.kind = kind;
        this.target = impl;
    }
    
    @Override
    public final void accept(Object indexValue, Object element) {
        byte kind = this.kind;
        CTSmartTagRunImpl target = this.target;
        // A null index fails on unboxing, and an element of the wrong class for the kind fails its
        // cast before the setter runs.
        int index = (Integer)indexValue;
        switch (kind) {
            case 0:
                target.setRArray(index, (CTR)element);
                break;
            case 1:
                target.setCustomXmlMoveToRangeEndArray(index, (CTMarkup)element);
                break;
            case 2:
                target.setInsArray(index, (CTRunTrackChange)element);
                break;
            default:
                target.setSmartTagArray(index, (CTSmartTagRun)element);
        }
        
    }
}
