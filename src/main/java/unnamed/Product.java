/*
 * A plain data record for a product: an id, a barcode, a name, a shelf life in days, a returnable
 * flag kept as text, and a category. toString lists all six fields.
 */
package unnamed;

public final class Product {
    public int id;
    public String barcode;
    public String productName;
    public int shelfLifeDays;
    public String returnable;
    public String category;

    /**
     * Leaves every String field null and both int fields at 0.
     */
    public Product() {}

    /**
     * id is not set here and stays 0 until assigned. The argument order differs from the field
     * order: shelfLifeDays comes second.
     */
    public Product(String barcode, int shelfLifeDays, String productName, String returnable, String category) {
        this.barcode = barcode;
        this.productName = productName;
        this.shelfLifeDays = shelfLifeDays;
        this.returnable = returnable;
        // A null category is normalised to the empty string, so category is never null after this
        // constructor, though the other String fields can be.
        this.category = (category == null || category.isEmpty()) ? "" : category;
    }

    @Override
    public String toString() {
        return "Product{" +
                "id=" + id +
                ", barcode='" + barcode + '\'' +
                ", productName='" + productName + '\'' +
                ", shelfLifeDays=" + shelfLifeDays +
                ", returnable='" + returnable + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
