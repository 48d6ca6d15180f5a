package unnamed;

import java.util.List;

/**
 * One cached product list: the total it was loaded with, the stats line that keyed it and the
 * merged, sorted rows.
 */
public final class ProductCacheEntry {
    public final int totalCount;
    public final String key;
    public final List products;

    public ProductCacheEntry(int totalCount, String key, List products) {
        this.totalCount = totalCount;
        this.key = key;
        this.products = products;
    }
}
