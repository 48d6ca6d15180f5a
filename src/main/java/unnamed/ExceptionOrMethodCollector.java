/*
 * A Consumer whose kind picks the action. Kind 0 treats each item as an ExceptionTableEntry and
 * renumbers it against the target list. Any other kind casts the item to Method and appends it to
 * that list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.compress.harmony.unpack200.bytecode.ExceptionTableEntry;

public final
class ExceptionOrMethodCollector implements Consumer {
    public final byte kind;
    public final List target;

    public ExceptionOrMethodCollector(List list, byte b5) {
        this.kind = b5;
        this.target = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ExceptionTableEntry) obj).renumber(target);
                return;
            default:
                this.target.add((Method) obj);
                return;
        }
    }
}
