package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public SaveCallback collector;
    public final OwnerHolder owner;
    public Object result;
    public int label;

    public OwnerContinuation(OwnerHolder ownerHolder, ContinuationBase continuationBase) {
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
