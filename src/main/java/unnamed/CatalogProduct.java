package unnamed;

/**
 * A catalog product as stored in the products table: barcode, name, shelf life, returnable flag
 * and category.
 */
public final class CatalogProduct {
    public long id;
    public final String barcode;
    public final int shelfLifeDays;
    public final String productName;
    public final String returnable;
    public final String category;

    public CatalogProduct(String barcode, int shelfLifeDays, String productName, String returnable, String category) {
        this.barcode = barcode;
        this.shelfLifeDays = shelfLifeDays;
        this.productName = productName;
        this.returnable = returnable;
        this.category = category;
    }
}
