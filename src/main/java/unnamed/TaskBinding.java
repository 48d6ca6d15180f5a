/*
 * Task whose attach runs the base attach first, then copies the inherited target into binding;
 * reset does nothing.
 */
package unnamed;

public final class TaskBinding extends TaskBase {
   public static final TaskFactory DEFAULT_FACTORY = new TaskFactory((byte)8);
   public TaskTarget binding;

   @Override
   public final void onReset() {
   }

   @Override
   public final void attach(TaskHost host) {
      super.attach(host);
      this.binding = this.target;
   }
}
