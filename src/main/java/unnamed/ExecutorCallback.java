/*
 * Forwards both change notifications to the shared scheduler as a NotifyTask. A range change
 * passes its item count, a single-item change passes nothing, and positions are not forwarded.
 */
package unnamed;

public final class ExecutorCallback extends ExecutorBase {
   @Override
   public final void onItemRangeChanged(int positionStart, int itemCount) {
      ((SchedulerExecutor)ExecutorProvider.getScheduler()).execute(new NotifyTask(this, itemCount));
   }

   @Override
   public final void onItemChanged(int position) {
      ((SchedulerExecutor)ExecutorProvider.getScheduler()).execute(new NotifyTask(this));
   }
}
