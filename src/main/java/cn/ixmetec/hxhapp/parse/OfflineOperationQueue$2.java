/*
 * Forwards a sync result at most once. onResult first claims the AtomicBoolean it shares with the
 * timeout task and with the exception path in processAt. Only if it wins that claim does it cancel
 * the pending timeout without interrupting it and pass the result on.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

class OfflineOperationQueue$2 implements OfflineOperationProcessor.OpCallback {
   public final AtomicBoolean completed;
   public final ScheduledFuture timeoutFuture;
   public final OfflineOperationProcessor.OpCallback opCallback;

   public OfflineOperationQueue$2(OfflineOperationQueue queue, AtomicBoolean completed, ScheduledFuture timeoutFuture, OfflineOperationProcessor.OpCallback opCallback) {
      this.completed = completed;
      this.timeoutFuture = timeoutFuture;
      this.opCallback = opCallback;
   }

   @Override
   public final void onResult(boolean success) {
      if (completed.compareAndSet(false, true)) {
         timeoutFuture.cancel(false);
         opCallback.onResult(success);
      }
   }
}
