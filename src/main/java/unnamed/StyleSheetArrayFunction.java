/*
 * Gives index access to a style sheets element's StyleSheet list through a Function. Kind 0 reads
 * the style sheet at the Integer index, and any other kind inserts a new one at that index and
 * returns it.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;

import java.util.function.Function;

public final class StyleSheetArrayFunction implements Function {
    // fields
    public final byte kind;

    public final StyleSheetsTypeImpl impl;

    // constructors
    public StyleSheetArrayFunction(StyleSheetsTypeImpl impl, byte kind) {
        this.kind = kind;
        this.impl = impl;
    }

    // overridden methods
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return impl.getStyleSheetArray((Integer) obj);
            default:
                return impl.insertNewStyleSheet((Integer) obj);
        }
    }
}
