package unnamed;

/**
 * Receives the date picked in a date picker, as text.
 */
public interface DateCallback {
    void setText2(String date);
}
