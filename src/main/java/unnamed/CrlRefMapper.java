/*
 * Function that maps an Integer index to a CRL reference of the wrapped XMLBeans CRLRefs element.
 * Mode 0 reads the existing reference at that index; any other mode inserts a new one there and
 * returns it.
 */
package unnamed;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;

public final class CrlRefMapper implements Function {
    public final byte mode;
    public final CRLRefsTypeImpl entry;

    public CrlRefMapper(CRLRefsTypeImpl impl, byte b) {
        this.mode = b;
        this.entry = impl;
    }

    @Override
    public final Object apply(Object obj) {
        // Null input fails on unboxing.
        int i = ((Integer) obj).intValue();
        switch (CrlRefMapper.this.mode) {
            case 0:
                return CrlRefMapper.this.entry.getCRLRefArray(i);
            default:
                return CrlRefMapper.this.entry.insertNewCRLRef(i);
        }
    }
}
