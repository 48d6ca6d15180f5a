package unnamed;

import java.util.Comparator;

/**
 * Orders the products list: the soonest expiry date first, rows without one last, and among equal
 * dates the newest row first.
 */
public final class ProductComparator implements Comparator<InventoryItem> {
    public final byte kind;
    public final Object target;

    public ProductComparator(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(InventoryItem first, InventoryItem second) {
        String a = first.getExpirationDate();
        String b = second.getExpirationDate();
        boolean noA = a == null || a.trim().isEmpty();
        boolean noB = b == null || b.trim().isEmpty();
        if (noA != noB) {
            return noA ? 1 : -1;
        }
        int byDate = noA ? 0 : a.trim().compareTo(b.trim());
        return byDate != 0 ? byDate : Long.compare(second.getId(), first.getId());
    }
}
