package unnamed;

/**
 * Continuation state for StatementPool.run, holding its arguments across a suspension.
 */
public final class ResumeContinuation2 extends ContinuationBase {
   public PoolKey firstArg;
   public PoolLease secondArg;
   public Object result;
   public int label;
   public final StatementPool owner;

   public ResumeContinuation2(StatementPool kt, ContinuationBase ie) {
      super(ie);
      owner = kt;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit, keeps the low bits, then re-enters owner.run with this state.
      label |= Integer.MIN_VALUE;
      return owner.run(null, this);
   }
}
