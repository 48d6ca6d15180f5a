/*
 * BiConsumer that stores a value at an index in one of four arrays of the wrapped math run
 * element, chosen by the kind byte: footnote references, page-number markers, last-rendered page
 * breaks, or embedded objects.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdnRef;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTObject;

public final class RunSetterConsumer implements BiConsumer {
    public final byte kind;
    public final CTRImpl target;

    public RunSetterConsumer(CTRImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        switch (this.kind) {
            case 0: {
                // The index is unboxed to int and the value is cast to the array's element type,
                // so a null index or a value of the wrong type throws.
                this.target.setFootnoteReferenceArray((int) index, (CTFtnEdnRef) value);
                break;
            }
            case 1: {
                this.target.setPgNumArray((int) index, (CTEmpty) value);
                break;
            }
            case 2: {
                this.target.setLastRenderedPageBreakArray((int) index, (CTEmpty) value);
                break;
            }
            // Kind 3 and any value outside 0 to 2 set the object array.
            default: {
                this.target.setObjectArray((int) index, (CTObject) value);
                break;
            }
        }
    }
}
