/*
 * Continuation state for a suspending call on OwnerHolder. On resumption it stores the result,
 * sets the sign bit of label and calls owner.resume with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public SaveCallback collector;
    public final OwnerHolder owner;
    public Object result;
    public int label;

    public OwnerContinuation(OwnerHolder ownerHolder, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = ownerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
