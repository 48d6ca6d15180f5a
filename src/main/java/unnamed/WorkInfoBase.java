package unnamed;

import java.util.Set;
import java.util.UUID;

public abstract class WorkInfoBase {
   public final UUID id;
   public final NodeKind state;
   public final Set tags;

   public WorkInfoBase(UUID id, NodeKind state, Set tags) {
      this.id = id;
      this.state = state;
      this.tags = tags;
   }
}
