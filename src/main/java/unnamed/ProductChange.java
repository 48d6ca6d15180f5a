package unnamed;

/** A product whose cloud name or returnable flag differs from the local catalogue: the values to send. */
public final class ProductChange {
    public String barcode;
    public String productName;
    public String returnable;
}
