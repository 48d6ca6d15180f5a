/*
 * Builds the name-to-value cookie map once, in the constructor; afterwards the object only
 * iterates the names or checks whether pending is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/*
 * Splits the "cookie" header into name/value pairs; iterates over the cookie names.
 */
public final class CookieJar implements Iterable {
    public final HashMap cookies;
    public final ArrayList pending;

    public CookieJar(HashMap map) {
        this.cookies = new HashMap();
        this.pending = new ArrayList();
        String cookieHeader = (String) map.get("cookie");
        if (cookieHeader != null) {
            for (String pair : cookieHeader.split(";")) {
                // The limit of 2 keeps any further "=" in the value. For example, "a=1; b=x=y"
                // gives a→"1" and b→"x=y". A part without "=" is skipped, and a repeated name
                // keeps its last value.
                String[] keyValue = pair.trim().split("=", 2);
                if (keyValue.length == 2) {
                    this.cookies.put(keyValue[0], keyValue[1]);
                }
            }
        }
    }

    public final void assertEmpty() {
        Iterator iterator = this.pending.iterator();
        if (iterator.hasNext()) {
            // Throws as soon as pending holds any element.
            throw ExceptionFactory.fromIterator(iterator);
        }
    }

    @Override
    public final Iterator iterator() {
        // Names come out in HashMap order, not header order.
        return this.cookies.keySet().iterator();
    }
}
