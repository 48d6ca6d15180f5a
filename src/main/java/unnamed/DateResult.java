package unnamed;

/**
 * Dates read from scanned text: the first date, the second one shown as detail, and whether
 * the only date found lacks a full form.
 */
public final class DateResult {
    public final String date;
    public final String detail;
    public final boolean partial;

    public DateResult(String date, String detail, boolean partial) {
        this.date = date;
        this.detail = detail;
        this.partial = partial;
    }
}
