package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for StatementPool.run, holding its arguments across a suspension, or for
 * Repository2.loadState, holding its progress; result receives the value the continuation resumes with.
 */
public final class ResumeContinuation2 extends ContinuationImpl {
   public PoolKey firstArg;
   public PoolLease secondArg;
   public Object result;
   public int label;
   public final StatementPool owner;
   public final Repository2 repository;
   public UpdateResult state;
   public String key;

   public ResumeContinuation2(StatementPool kt, ContinuationImpl ie) {
      super(ie);
      owner = kt;
      repository = null;
   }

   public ResumeContinuation2(Repository2 repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
      owner = null;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit, keeps the low bits, then re-enters owner.run or loadState with this state.
      label |= Integer.MIN_VALUE;
      if (owner == null) {
         return this.repository.loadState(null, this);
      }
      return owner.run(null, this);
   }
}
