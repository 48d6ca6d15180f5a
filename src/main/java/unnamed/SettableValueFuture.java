/*
 * Future resolved by completeWithValue through AbstractResolvableFuture.set, returning set's
 * result.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class SettableValueFuture extends AbstractResolvableFuture<Object> {

    public final boolean failInternal(Throwable failure) {
        throw null;
    }

    public final boolean completeWithValue(Object value) {
        return set(value);
    }
}
