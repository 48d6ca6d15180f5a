/*
 * A Kotlin continuation for a suspended collect on a SharedFlowImpl. Its fields hold the state
 * machine's label and saved locals. Each resume stores the result and calls collect again with
 * this object, so collect can continue from the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public final SharedFlowImpl owner;
   public int label;
   public SharedFlowImpl flowCollector;
   public SeekState sharedFlow;
   public FlowCollector flowState;
   public CancellableJob collectorJob;
   public Object result;

   public SuspendContinuation(SharedFlowImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      this.owner.collect(null, this);
      // Whatever collect returns is discarded, and COROUTINE_SUSPENDED is always returned.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
