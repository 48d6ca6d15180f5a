package unnamed;

/**
 * A product of the check app's catalog (a row of its products table): barcode, name,
 * specification and price.
 */
public final class ProductInfo {
    public int id;
    public String code;
    public String name;
    public String spec;
    public String price;

    public ProductInfo(String code, String name, String spec, String price) {
        this.code = code;
        this.name = name;
        this.spec = spec;
        this.price = price;
    }
}
