/*
 * Adapts one adjust-handle list to a two-argument callback that stores a handle at an Integer
 * index. The kind byte picks polar handles for 0 and XY handles for any other value, so each
 * handle passed must be of the type that kind expects.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTPolarAdjustHandle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTXYAdjustHandle;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;

public final class AdjustHandleSetter implements BiConsumer {
    public final byte kind;
    public final CTAdjustHandleListImpl handles;

    public AdjustHandleSetter(CTAdjustHandleListImpl handles, byte kind) {
        this.kind = kind;
        this.handles = handles;
    }

    @Override
    public final void accept(Object index, Object handle) {
        switch (this.kind) {
            case 0:
                handles.setAhPolarArray(((Integer) index).intValue(), (CTPolarAdjustHandle) handle);
                return;
            default:
                handles.setAhXYArray(((Integer) index).intValue(), (CTXYAdjustHandle) handle);
                return;
        }
    }
}
