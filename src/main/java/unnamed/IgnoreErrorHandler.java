/*
 * Job handle tied to a parent job; its childCancelled returns false for every cause.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class IgnoreErrorHandler extends EmptyJobHandle {
    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    public IgnoreErrorHandler(Job parent) {
        super(parent);
    }
}
