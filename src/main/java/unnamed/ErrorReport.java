package unnamed;

/** One saved error report: its file, when it was written and its message. */
public final class ErrorReport {
    public String fileName;
    public Long timestamp;
    public String errorMessage;
}
