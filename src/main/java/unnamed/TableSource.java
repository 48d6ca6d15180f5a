package unnamed;

/** Where glyph tables are read from: entries is the list of table entries. */
public final class TableSource {
    public final Object entries;

    public TableSource(Object entries) {
        this.entries = entries;
    }
}
