/*
 * Maps an Integer position to an extension of a CTExtensionListImpl, either reading or inserting,
 * by mode.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;

public final class ExtensionFunction2 implements Function {

    public final byte mode;

    public final CTExtensionListImpl extensions;

    public ExtensionFunction2(final CTExtensionListImpl extensions, final byte mode) {
        this.mode = mode;
        this.extensions = extensions;
    }

    @Override
    public final Object apply(final Object o) {
        // The input must be an Integer, and null fails on unboxing. Mode 0 returns the element at
        // n; any other mode inserts a new element at n.
        final int n = (Integer) o;
        switch (this.mode) {
            default: {
                return this.extensions.insertNewExt(n);
            }
            case 0: {
                return this.extensions.getExtArray(n);
            }
        }
    }

}
