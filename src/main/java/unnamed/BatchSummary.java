/*
 * Holds one counted batch row in plain mutable fields; the constructor sets only the six values
 * shown for a row.
 */
package unnamed;

/**
 * One counted batch row: barcode, product name, specification, quantity, area and save time.
 */
public class BatchSummary {
    public int id;
    public int quantity;
    public String barcode;
    public String productName;
    public String specification;
    public String area;
    public String saveTime;
    public String createdAt;
    public boolean catalogMissing;
    public boolean duplicate;

    /**
     * The id, createdAt, catalogMissing and duplicate fields keep their defaults of 0, null and
     * false until a caller sets them.
     */
    public BatchSummary(int quantity, String barcode, String productName, String specification, String area, String saveTime) {
        this.quantity = quantity;
        this.barcode = barcode;
        this.productName = productName;
        this.specification = specification;
        this.area = area;
        this.saveTime = saveTime;
    }
}
