/*
 * Context element that takes a cancellation request with its exception and reports whether it is
 * still active.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends ContextElement {
    void onCancellationRequested(CancellationException cancellationException);

    boolean isActive();
}
