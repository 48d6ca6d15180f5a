/*
 * Function that maps an XML signature Reference to its URI string, for use in stream or collection
 * mappings.
 */
package unnamed;

import java.util.function.Function;

import javax.xml.crypto.dsig.Reference;

public final class ReferenceUriExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Reference reference = (Reference) obj;
        return reference.getURI();
    }
}
