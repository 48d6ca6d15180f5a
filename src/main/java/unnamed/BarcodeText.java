package unnamed;

/** The form of a barcode that lookups use. */
public abstract class BarcodeText {

    /** Cleans the text and drops every whitespace character; null gives "". */
    public static String normalize(String barcode) {
        return UrlTextUtils.clean(barcode).replaceAll("\\s+", "");
    }
}
