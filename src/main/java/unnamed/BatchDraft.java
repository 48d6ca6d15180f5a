/*
 * Plain mutable holder for a batch list, label, item and product.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchDraft {
    public ArrayList batches;
    public String label;
    public InventoryItem batch;
    public ProductData product;
}
