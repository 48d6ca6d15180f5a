package unnamed;

/**
 * A date found in a line of text: where it stands, its yyyy-MM-dd form, and whether the text
 * gave only year and month.
 */
public final class DateMatch {
    public final int start;
    public final int end;
    public final String text;
    public final boolean isPartial;

    public DateMatch(int start, int end, String text, boolean isPartial) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.isPartial = isPartial;
    }
}
