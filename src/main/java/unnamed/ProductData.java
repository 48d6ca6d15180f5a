package unnamed;

/**
 * One product batch as it stood when a counting round was saved (a row of product_batch_round_records).
 */
public final class ProductData {
    public long id;
    public String roundId;
    public long sourceLocalId;
    public String barcode;
    public String productName;
    public String manufactureDate;
    public int shelfLife;
    public String shelfLifeUnit;
    public String expirationDate;
    public String returnable;
    public int quantity;
    public String area;
    public String category;
    public String saveTime;
    public String note;
    public boolean isChecked;
    public String teamId;
    public String uploaderRole;
    public String uploaderName;
    public long version;
    public long lastModifiedMs;
    public String objectId;
}
