package unnamed;

/**
 * One exported column: the record key it reads and the header label it is written under.
 */
public class CsvColumn {
    public final String key;
    public final String label;

    public CsvColumn(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
