package unnamed;

/**
 * Told which part of a time picker (hour or minute) the user selected.
 */
public interface SelectionChangeListener {
    void onSelectionChanged(int selection);
}
