/*
 * Carries one step's state (the operation, its list and index, the success tally, the all-success
 * flag and the caller's callback). When a sync reports back, onResult passes the result and that
 * state to an OperationProcessTask on the owner's single-thread queueExecutor. Result handling
 * therefore leaves whatever thread the sync finished on.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.List;

class OfflineOperationQueue$1 implements OfflineOperationProcessor.OpCallback  {
   public final OfflineOperationQueue.Operation op;
   public final OfflineOperationQueue.ProcessCallback callback;
   public final int successCount;
   public final List operations;
   public final int index;
   public final boolean allSuccess;
   public final OfflineOperationQueue owner;

   public OfflineOperationQueue$1(OfflineOperationQueue owner, OfflineOperationQueue.Operation op, OfflineOperationQueue.ProcessCallback callback, int successCount, List operations, int index, boolean allSuccess) {
      this.op = op;
      this.callback = callback;
      this.successCount = successCount;
      this.operations = operations;
      this.index = index;
      this.allSuccess = allSuccess;
      this.owner = owner;
   }

   @Override
   public final void onResult(boolean success) {
      this.owner.queueExecutor.execute(new OperationProcessTask(this, success, this.op, this.callback, this.successCount, this.operations, this.index, this.allSuccess));
   }
}
