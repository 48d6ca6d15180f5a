/*
 * Adapts a CTDefinedNamesImpl to an index-taking function: kind 0 returns the defined name at that
 * position, and any other kind inserts a new defined name there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;

public final class DefinedNamesAdapter implements Function {
    public final byte kind;
    public final CTDefinedNamesImpl target;

    public DefinedNamesAdapter (CTDefinedNamesImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // The argument must be an Integer, and a null argument fails on unboxing.
        int idx = (Integer) value;
        switch (this.kind) {
            case 0:
                return this.target.getDefinedNameArray(idx);
            default:
                return this.target.insertNewDefinedName(idx);
        }
    }
}
