/*
 * Writes one child into an indexed array of an XML Schema extension type, as a two-argument
 * callback; the type code fixed at construction picks the array, 0 for attribute-group references
 * and any other value for attributes.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xsdschema.Attribute;
import org.apache.xmlbeans.impl.xb.xsdschema.AttributeGroupRef;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ExtensionTypeImpl;

public final class AttributeSetter implements BiConsumer {

    public final byte type;
    public final ExtensionTypeImpl _extension;

    public AttributeSetter(ExtensionTypeImpl _extension, byte type) {
        this.type = type;
        this._extension = _extension;
    }

    @Override
    public final void accept(Object index, Object child) {
        // The index must be an Integer and the child must match the chosen array's element type,
        // or the casts throw ClassCastException.
        int i = (Integer) index;
        switch (type) {
            case 0:
                _extension.setAttributeGroupArray(i, (AttributeGroupRef) child);
                break;
            default:
                _extension.setAttributeArray(i, (Attribute) child);
        }
    }
}
