/*
 * Function over a Visio connects element that maps an Integer index to a connect. Kind 0 returns
 * the existing connect at that position, and any other kind inserts a new connect there and
 * returns it.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;

import java.util.function.Function;

public final class ConnectsElementFunction implements Function {
    public final byte kind;
    public final ConnectsTypeImpl connects;

    public ConnectsElementFunction(ConnectsTypeImpl connects, byte kind) {
        this.kind = kind;
        this.connects = connects;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.kind) {
            case 0:
                // The cast unboxes an Integer, so a null or non-Integer argument throws before the
                // connects element is touched.
                return this.connects.getConnectArray((int) index);
            default:
                return this.connects.insertNewConnect((int) index);
        }
    }
}
