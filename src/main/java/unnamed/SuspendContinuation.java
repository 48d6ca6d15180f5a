package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
   public final FlowOwner owner;
   public int label;
   public FlowOwner flowCollector;
   public SeekState sharedFlow;
   public ResolverContext flowState;
   public CancellableJob collectorJob;
   public Object result;

   public SuspendContinuation(FlowOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      FlowOwner.collect(this.owner, null, this);
      return CoroutineState.COROUTINE_SUSPENDED;
   }
}
