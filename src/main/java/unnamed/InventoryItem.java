/*
 * Holds one inventory record as a mutable bean that also carries object id, version and
 * last-modified time for versioned sync. Dates, the returnable flag and the shelf-life unit are
 * stored as raw strings; only shelf life and quantity are numbers. The string constructors and
 * setters convert text through parseIntOrZero, so unreadable input becomes 0 instead of failing.
 */
package unnamed;

import cn.ixmetec.hxhapp.parse.VersionedObject;

import java.util.Date;

public final class InventoryItem implements VersionedObject {
    /**
     * Numeric local id, separate from objectId. No constructor sets it, so it stays 0 until setId.
     */
    private long id;
    private String barcode;
    private String productName;
    private String manufactureDate;
    /**
     * Count of shelfLifeUnit units. Nothing here checks it against manufactureDate or
     * expirationDate.
     */
    private int shelfLife;
    private String shelfLifeUnit;
    private String expirationDate;
    private String returnable;
    private int quantity;
    private String category;
    private String area;
    private String saveTime;
    private String note;
    private boolean isChecked;
    private String teamId;
    private String uploaderRole;
    private String uploaderName;

    // delete tracking fields
    private boolean isDeleted;
    private String deletedBy;
    private Date deletedAt;

    /**
     * Sync identity from VersionedObject. Every constructor leaves it null until setObjectId.
     */
    private String objectId;
    /**
     * Starts at 0 in every constructor; nothing in this class increments it.
     */
    private long version;
    private Date lastModified;
    private String spec;
    private String imageUrl;

    /**
     * Leaves every string field null, unlike the full constructor, which sets the optional text
     * fields to empty strings. Code reading a bean built here must allow for null.
     */
    public InventoryItem() {
        this.version = 0;
        this.lastModified = new Date();
        this.isDeleted = false;
    }

    /**
     * Text form: parses shelf life and quantity leniently and passes an empty category.
     */
    public InventoryItem(String barcode, String productName, String manufactureDate,
                         String shelfLifeStr, String shelfLifeUnit, String expirationDate,
                         String returnable, String quantityStr, String area) {
        this(barcode, productName, manufactureDate, parseIntOrZero(shelfLifeStr), shelfLifeUnit,
             expirationDate, returnable, parseIntOrZero(quantityStr), area, "");
    }

    /**
     * Same as the form above but with an explicit category.
     */
    public InventoryItem(String barcode, String productName, String manufactureDate,
                         String shelfLifeStr, String shelfLifeUnit, String expirationDate,
                         String returnable, String quantityStr, String area, String category) {
        this(barcode, productName, manufactureDate, parseIntOrZero(shelfLifeStr), shelfLifeUnit,
             expirationDate, returnable, parseIntOrZero(quantityStr), area, category);
    }

    /**
     * Constructor that both text forms delegate to. spec, imageUrl and objectId are not set and
     * stay null.
     */
    public InventoryItem(String barcode, String productName, String manufactureDate,
                         int shelfLife, String shelfLifeUnit, String expirationDate,
                         String returnable, int quantity, String area, String category) {
        this.barcode = barcode;
        this.productName = productName;
        this.manufactureDate = manufactureDate;
        this.shelfLife = shelfLife;
        this.shelfLifeUnit = shelfLifeUnit;
        this.expirationDate = expirationDate;
        this.returnable = returnable;
        this.quantity = quantity;
        this.category = category;
        this.area = area;
        // These optional text fields start as empty strings, not null.
        this.saveTime = "";
        this.note = "";
        this.isChecked = false;
        this.teamId = "";
        this.uploaderRole = "";
        this.uploaderName = "";
        // A new record starts at version 0, stamped with the current time, not deleted, and with
        // no deleter or deletion time.
        this.version = 0;
        this.lastModified = new Date();
        this.isDeleted = false;
        this.deletedBy = null;
        this.deletedAt = null;
    }

    /**
     * Returns the trimmed value as an int, or 0 for null or any text Integer.parseInt rejects.
     * Examples: " 42 " gives 42, "" gives 0, "4.5" gives 0, "3000000000" overflows int and gives
     * 0, and "-7" gives -7, since negatives are not filtered.
     */
    public static int parseIntOrZero(String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void setId(long id) { this.id = id; }

    public final long getId() { return id; }

    public final String getBarcode() { return barcode; }

    public final void setBarcode(String barcode) { this.barcode = barcode; }

    public final String getProductName() { return productName; }

    public final void setProductName(String productName) { this.productName = productName; }

    public final String getManufactureDate() { return manufactureDate; }

    public final void setManufactureDate(String manufactureDate) { this.manufactureDate = manufactureDate; }

    public final int getShelfLife() { return shelfLife; }

    public final void setShelfLife(int shelfLife) { this.shelfLife = shelfLife; }

    /**
     * Uses the same lenient parsing, so an unreadable string silently sets shelf life to 0.
     */
    public final void setShelfLifeFromString(String shelfLifeStr) { this.shelfLife = parseIntOrZero(shelfLifeStr); }

    public final String getShelfLifeUnit() { return shelfLifeUnit; }

    public final void setShelfLifeUnit(String shelfLifeUnit) { this.shelfLifeUnit = shelfLifeUnit; }

    public final String getExpirationDate() { return expirationDate; }

    public final void setExpirationDate(String expirationDate) { this.expirationDate = expirationDate; }

    public final String getReturnable() { return returnable; }

    public final void setReturnable(String returnable) { this.returnable = returnable; }

    public final int getQuantity() { return quantity; }

    public final void setQuantity(int quantity) { this.quantity = quantity; }

    /**
     * Same lenient parsing: "x" sets quantity to 0.
     */
    public final void setQuantityFromString(String quantityStr) { this.quantity = parseIntOrZero(quantityStr); }

    public final String getCategory() { return category; }

    public final void setCategory(String category) { this.category = category; }

    public final String getArea() { return area; }

    public final void setArea(String area) { this.area = area; }

    public final String getTeamId() { return teamId; }

    public final void setTeamId(String teamId) { this.teamId = teamId; }

    public final String getUploaderRole() { return uploaderRole; }

    public final void setUploaderRole(String uploaderRole) { this.uploaderRole = uploaderRole; }

    public final String getUploaderName() { return uploaderName; }

    public final void setUploaderName(String uploaderName) { this.uploaderName = uploaderName; }

    public final boolean isDeleted() { return isDeleted; }

    /**
     * Only flips the flag. deletedBy and deletedAt are set separately and are not cleared when the
     * flag goes back to false.
     */
    public final void setDeleted(boolean deleted) { this.isDeleted = deleted; }

    public final String getDeletedBy() { return deletedBy; }

    public final void setDeletedBy(String deletedBy) { this.deletedBy = deletedBy; }

    public final Date getDeletedAt() { return deletedAt; }

    public final void setDeletedAt(Date deletedAt) { this.deletedAt = deletedAt; }

    public final String getSaveTime() { return saveTime; }

    public final void setSaveTime(String saveTime) { this.saveTime = saveTime; }

    public final String getNote() { return note; }

    public final void setNote(String note) { this.note = note; }

    public final String getSpec() { return spec; }

    public final void setSpec(String spec) { this.spec = spec; }

    public final String getImageUrl() { return imageUrl; }

    public final void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public final boolean isChecked() { return isChecked; }

    public final void setChecked(boolean checked) { isChecked = checked; }

    @Override
    public final String getObjectId() { return objectId; }

    @Override
    public final void setObjectId(String objectId) { this.objectId = objectId; }

    @Override
    public final long getVersion() { return version; }

    @Override
    public final void setVersion(long version) { this.version = version; }

    /**
     * Set to now at construction and changed only through setLastModified; the other setters do
     * not touch it.
     */
    @Override
    public final Date getLastModified() { return lastModified; }

    @Override
    public final void setLastModified(Date lastModified) { this.lastModified = lastModified; }
}
