package unnamed;

/**
 * One suggestion of a barcode search: the barcode offered, the product name beside it, and the
 * text that was searched for.
 */
public final class Choice {
    public final String title;
    public final String detail;
    public final String query;

    public Choice(String title, String detail, String query) {
        this.title = title;
        this.detail = detail;
        this.query = query;
    }
}
