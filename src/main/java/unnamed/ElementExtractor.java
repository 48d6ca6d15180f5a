/*
 * Maps a MultiSet.Entry to its element and drops its count; any other input throws
 * ClassCastException.
 */
package unnamed;

import org.apache.commons.collections4.MultiSet;
import org.apache.commons.collections4.Transformer;

public final class ElementExtractor implements Transformer {
    @Override
    public final Object transform(Object obj) {
        return ((MultiSet.Entry) obj).getElement();
    }
}
