package unnamed;

/**
 * Aggregates over the product batches (deleted or not) that tell whether the list changed.
 */
public final class ProductSnapshot {
    public int totalCount;
    public long maxId;
    public long idSum;
    public long maxLastModified;
    public long lastModifiedSum;
    public long versionSum;
    public long quantitySum;
    public long checkedCount;
    public long maxDeletedAt;
    public long deletedAtSum;
}
