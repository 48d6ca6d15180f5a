package unnamed;

import java.util.List;

/** Joins the stored records of one barcode with the record being saved. */
public final class SaleMerger {
    private SaleMerger() {
    }

    /**
     * The incoming record is last in records. The result keeps the first stored record's id and takes
     * the incoming record's fields; its quantity is the sum of all records when add is true, else
     * the incoming quantity.
     */
    public static BatchSummary merge(List<BatchSummary> records, boolean add) {
        BatchSummary first = records.get(0);
        BatchSummary incoming = records.get(records.size() - 1);
        int quantity = 0;
        if (add) {
            for (BatchSummary record : records) {
                quantity += record.quantity;
            }
        } else {
            quantity = incoming.quantity;
        }
        BatchSummary merged = new BatchSummary(quantity, incoming.barcode, incoming.productName,
                incoming.specification, incoming.area, incoming.saveTime);
        merged.id = first.id;
        merged.createdAt = incoming.createdAt;
        merged.catalogMissing = incoming.catalogMissing;
        return merged;
    }
}
