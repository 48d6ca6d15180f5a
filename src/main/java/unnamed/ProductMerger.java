package unnamed;

import android.text.TextUtils;

import java.util.Date;

/**
 * Tells which product batches of a team are the same batch (same barcode and both dates) and
 * which of two such records to keep.
 */
public final class ProductMerger {

    /** The team, barcode and both dates; "" when the batch has no barcode, so it merges with none. */
    public static String keyOf(InventoryItem product, String teamId) {
        if (TextUtils.isEmpty(product.getBarcode())) {
            return "";
        }
        return teamId + "|" + product.getBarcode() + "|" + product.getManufactureDate() + "|" + product.getExpirationDate();
    }

    /**
     * The record synced to the cloud (with an objectId) wins, then the higher version, then the
     * later change; on a tie the first record stays.
     */
    public static InventoryItem pickPreferred(InventoryItem first, InventoryItem second) {
        boolean firstSynced = !TextUtils.isEmpty(first.getObjectId());
        boolean secondSynced = !TextUtils.isEmpty(second.getObjectId());
        if (firstSynced != secondSynced) {
            return firstSynced ? first : second;
        }
        if (first.getVersion() != second.getVersion()) {
            return first.getVersion() > second.getVersion() ? first : second;
        }
        Date firstModified = first.getLastModified();
        Date secondModified = second.getLastModified();
        if (firstModified != null && secondModified != null && secondModified.after(firstModified)) {
            return second;
        }
        return first;
    }
}
