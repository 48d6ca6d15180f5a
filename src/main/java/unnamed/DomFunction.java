/*
 * Adapts one of two DomImpl SOAP-part MIME header lookups to a Function. The part and the names
 * are fixed at construction, and type chooses the lookup.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPPart;
import org.apache.xmlbeans.impl.store.DomImpl;

public final class DomFunction implements Function {
    public final byte type;
    public final SOAPPart part;
    public final String[] names;

    public DomFunction(final SOAPPart part, final String[] names, final byte type) {
        this.type = type;
        this.part = part;
        this.names = names;
    }

    @Override
    public final Object apply(final Object dom) {
        // The apply argument is ignored. Type 0 returns the matching headers, and any other type
        // value returns the non-matching headers.
        switch (type) {
            case 0: return DomImpl._soapPart_getMatchingMimeHeaders((DomImpl.Dom)part, names);
            default: return DomImpl._soapPart_getNonMatchingMimeHeaders((DomImpl.Dom)part, names);
        }
    }
}
