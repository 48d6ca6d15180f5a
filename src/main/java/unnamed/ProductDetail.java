package unnamed;

/** A product of the catalog: its barcode, shelf life in days, name, return rule and category. */
public class ProductDetail {

    public int id;
    public String barcode;
    public int shelfLifeDays;
    public String productName;
    public String returnable;
    public String category;

    public ProductDetail(String barcode, int shelfLifeDays, String productName, String returnable, String category) {
        this.barcode = barcode;
        this.shelfLifeDays = shelfLifeDays;
        this.productName = productName;
        this.returnable = returnable;
        this.category = category;
    }
}
