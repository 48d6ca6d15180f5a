package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The database writes of moving team-less products into a team: drops the duplicate records by
 * id and saves the kept record of each batch.
 */
public final class ProductMergeAction implements Runnable {
    public final TeamFragment fragment;
    public final Set<Long> duplicateIds;
    public final Map<String, InventoryItem> kept;
    public final String teamId;
    public final byte kind;

    public ProductMergeAction(TeamFragment fragment, Set duplicateIds, Map kept, String teamId, byte kind) {
        this.fragment = fragment;
        this.duplicateIds = duplicateIds;
        this.kept = kept;
        this.teamId = teamId;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentStore store = fragment.productStore;
        for (Long id : duplicateIds) {
            store.removeById(id);
        }
        for (InventoryItem product : kept.values()) {
            store.updateEntity(product);
        }
    }
}
