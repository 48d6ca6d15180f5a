/*
 * Consumer that writes an Integer into one end-point coordinate of a POI client anchor. The
 * selector byte picks which one: 0 sets the second column, 1 the x offset, 2 the second row, and
 * any other value the y offset.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.poi.ss.usermodel.ClientAnchor;

public final class AnchorIntSetter implements Consumer {
    public final byte selector;
    public final ClientAnchor anchor;

    public AnchorIntSetter(ClientAnchor clientAnchor, byte b) {
        this.selector = b;
        this.anchor = clientAnchor;
    }

    @Override
    public final void accept(Object obj) {
        // A null argument fails here with NullPointerException on unboxing, and a non-Integer one
        // with ClassCastException.
        int iIntValue = ((Integer) obj).intValue();
        switch (AnchorIntSetter.this.selector) {
            case 0:
                AnchorIntSetter.this.anchor.setCol2(iIntValue);
                return;
            case 1:
                AnchorIntSetter.this.anchor.setDx2(iIntValue);
                return;
            case 2:
                AnchorIntSetter.this.anchor.setRow2(iIntValue);
                return;
            default:
                AnchorIntSetter.this.anchor.setDy2(iIntValue);
                return;
        }
    }
}
