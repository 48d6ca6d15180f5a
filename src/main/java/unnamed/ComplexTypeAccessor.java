/*
 * Adapts one ComplexTypeImpl operation to a Function over an Integer index, with the operation
 * chosen by kind. Kind 0 reads the attribute-group array entry and 1 inserts a new attribute
 * group. Kind 2 reads the attribute array entry, and any other value inserts a new attribute.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.ComplexTypeImpl;

public final class ComplexTypeAccessor implements Function {
    public final byte kind;
    public final ComplexTypeImpl type;

    public ComplexTypeAccessor(ComplexTypeImpl type, byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        byte kind = this.kind;
        final ComplexTypeImpl type = this.type;
        switch (kind) {
            case 0:
                // The argument must be an Integer, or the cast throws ClassCastException.
                return type.getAttributeGroupArray((Integer) o);
            case 1:
                return type.insertNewAttributeGroup((Integer) o);
            case 2:
                return type.getAttributeArray((Integer) o);
            default:
                return type.insertNewAttribute((Integer) o);
        }
    }
}
