package unnamed;

/**
 * Takes the date a date picker chose, already formatted as text.
 */
public interface DateSelectionTarget {
    void applyDate(String date);
}
