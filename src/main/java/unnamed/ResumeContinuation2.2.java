package unnamed;

/**
 * Holds loadState's progress between suspensions. result receives the value the continuation
 * resumes with.
 */
public final class ResumeContinuation2 extends ContinuationBase {
    public final Repository2 repository;
    public UpdateResult state;
    public Object result;
    public String key;
    public int label;

    public ResumeContinuation2(Repository2 repository, ContinuationBase continuation) {
        this.repository = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering loadState
        this.label |= 0x80000000;
        return this.repository.loadState(null, this);
    }
}
