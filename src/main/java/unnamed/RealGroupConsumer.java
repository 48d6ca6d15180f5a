/*
 * Removes one child, at the Integer index it is given, from a RealGroupImpl. Kind 0 removes a
 * sequence, kind 1 calls removeAll, and any other kind removes a choice.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class RealGroupConsumer implements Consumer {
    public final byte kind;
    public final RealGroupImpl group;

    public RealGroupConsumer(RealGroupImpl realGroupImpl, byte b) {
        this.kind = b;
        this.group = realGroupImpl;
    }

    @Override
    public final void accept(Object obj) {
        RealGroupImpl realGroupImpl = this.group;
        // A null or non-Integer argument fails here, before anything is removed.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                realGroupImpl.removeSequence(intValue);
                return;
            case 1:
                realGroupImpl.removeAll(intValue);
                return;
            default:
                realGroupImpl.removeChoice(intValue);
                return;
        }
    }
}
