/*
 * Holds a work item's UUID, its WorkSpec and a set of tags, all assigned once at construction for
 * subclasses to read.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkInfoBase {
   public final UUID id;
   public final WorkSpec state;
   public final Set tags;

   public WorkInfoBase(UUID id, WorkSpec state, Set tags) {
      this.id = id;
      this.state = state;
      this.tags = tags;
   }
}
