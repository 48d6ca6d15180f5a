/*
 * Adapts a union schema element to a Function over an Integer index. Kind 0 reads the simple type
 * at that index. Any other kind inserts a new simple type at that index and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;

public final
class SimpleTypeAccessor implements Function {
    public final byte kind;
    public final UnionDocumentImpl.UnionImpl impl;

    public SimpleTypeAccessor(UnionDocumentImpl.UnionImpl c, byte b5) {
        this.kind = b5;
        this.impl = c;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return impl.getSimpleTypeArray(((Integer) obj).intValue());
            default:
                return impl.insertNewSimpleType(((Integer) obj).intValue());
        }
    }
}
