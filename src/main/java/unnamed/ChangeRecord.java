package unnamed;

/**
 * One changed field of a record: its name and the old and new values.
 */
public class ChangeRecord {
    public final String field;
    public final String oldValue;
    public final String newValue;

    public ChangeRecord(String field, String oldValue, String newValue) {
        this.field = field;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }
}
