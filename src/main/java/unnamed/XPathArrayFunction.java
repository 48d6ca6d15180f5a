/*
 * Maps an Integer index to an XPath entry of an XML-signature transform. Kind 0 returns it through
 * getXPathArray and kind 1 through xgetXPathArray. Any other kind inserts a new XPath at that
 * index and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.w3.x2000.x09.xmldsig.impl.TransformTypeImpl;

public final class XPathArrayFunction implements Function {
    public final byte kind;
    public final TransformTypeImpl transform;

    public XPathArrayFunction(TransformTypeImpl transformTypeImpl, byte b) {
        this.kind = b;
        this.transform = transformTypeImpl;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        TransformTypeImpl transformTypeImpl = this.transform;
        // Unboxing makes a null index throw NullPointerException before any kind is checked.
        int intValue = ((Integer) obj).intValue();
        switch (b) {
            case 0:
                return transformTypeImpl.getXPathArray(intValue);
            case 1:
                return transformTypeImpl.xgetXPathArray(intValue);
            default:
                return transformTypeImpl.insertNewXPath(intValue);
        }
    }
}
