/*
 * Saves the suspended call's resume state: the label, two spilled values and the resumed result.
 * Each resumption re-enters the owner's execute method with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
   public int label;
   public Object result;
   public final SuspendOwner owner;
   public SpilledState savedFirst;
   public SpilledState savedSecond;

   public SuspendContinuation5(SuspendOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
