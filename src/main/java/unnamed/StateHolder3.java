/*
 * A lifecycle observer that pairs a fixed Owner with an active flag that starts false.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public final class StateHolder3 implements LifecycleObserver {
   public boolean active;
   public final Owner owner;

   public StateHolder3(Owner owner) {
      this.owner = owner;
   }
}
