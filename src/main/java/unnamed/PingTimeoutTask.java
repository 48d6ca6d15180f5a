/*
 * Reacts to a timeout on a connection. It schedules the close with CANCEL, then updates the ping
 * counters and deadline under the shared ConnectionState lock, and queues a ping runnable on the
 * state's executor. throwIfTimedOut turns a true exit() into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;

public final class PingTimeoutTask extends TimeoutTask {
   public final Connection connection;

   public PingTimeoutTask(Connection connection) {
      super();
      this.connection = connection;
   }

   @Override
   public final void onTimeout() {
      this.connection.closeLater(ErrorCode.CANCEL);
      ConnectionState state = this.connection.state;
      synchronized (state) {
         long pingsSent = state.pingsSent;
         long pingsAcked = state.pingsAcked;
         // A previous ping is still awaiting its answer
         if (pingsSent < pingsAcked) {
            return;
         }

         // The counter and deadline change together inside the lock; the deadline is one second,
         // 1,000,000,000 ns, past System.nanoTime.
         state.pingsAcked = pingsAcked + 1L;
         state.pingDeadline = System.nanoTime() + 1000000000L;
      }

      // Queued after the lock is released, under the state's name followed by " ping".
      WorkQueue.executeDefault(state.executor, state.name + " ping", 0L, new TransactionRunnable(state, (byte)9), 6);
   }

   public final void throwIfTimedOut() throws SocketTimeoutException {
      if (this.exit()) {
         throw new SocketTimeoutException("timeout");
      }
   }
}
