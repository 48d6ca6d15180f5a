/*
 * Adapts one RealGroupImpl to a Function that, given an index, either fetches an existing all,
 * sequence or choice particle or inserts a new one there, depending on the kind fixed at
 * construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

// Reads or inserts the group particle selected by the kind at the given index.
public final class GroupAccessor implements Function {
    public final RealGroupImpl group;
    public final byte kind;

    public GroupAccessor(RealGroupImpl group, byte kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.kind) {
            case 0:
                return this.group.getAllArray((Integer) index);
            case 1:
                return this.group.getSequenceArray((Integer) index);
            case 2:
                return this.group.insertNewSequence((Integer) index);
            case 3:
                return this.group.insertNewAll((Integer) index);
            case 4:
                return this.group.getChoiceArray((Integer) index);
            default:
                // Kind 5 and any value outside 0 to 4 insert a new choice particle.
                return this.group.insertNewChoice((Integer) index);
        }
    }
}
