/*
 * BiConsumer that writes one element at an index of one of four repeated child arrays of a
 * CTSdtContentRunImpl, the array chosen by kind.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBdoContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class SdtContentRunSetter implements BiConsumer {
    public final byte kind;
    public final CTSdtContentRunImpl target;

    public SdtContentRunSetter(CTSdtContentRunImpl target, byte k) {
        this.kind = k;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        switch(this.kind) {
            case 0:
                this.target.setFldSimpleArray(((Integer) index).intValue(), (CTSimpleField) value);
                break;
            case 1:
                this.target.setPermStartArray(((Integer) index).intValue(), (CTPermStart) value);
                break;
            case 2:
                this.target.setBdoArray(((Integer) index).intValue(), (CTBdoContentRun) value);
                break;
            default:
                // Any kind other than 0, 1 or 2 writes a move-to range start.
                this.target.setMoveToRangeStartArray(((Integer) index).intValue(), (CTMoveBookmark) value);
        }

    }
}
