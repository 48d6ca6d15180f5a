package unnamed;

import java.util.List;

/**
 * The products DAO as the app database hands it out; DialogActionHandler is the implementation.
 */
public interface ProductSink {
    Product findRecordByName(String barcode);

    List searchByName(String name);

    List searchBarcodes(String barcode);
}
