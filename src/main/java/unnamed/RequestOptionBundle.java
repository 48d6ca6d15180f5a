package unnamed;

/**
 * Capture request options being gathered, keyed by their request key's option.
 */
public final class RequestOptionBundle {
    public final MutableOptions options = MutableOptions.create();

    public static RequestOptionBundle obtain() {
        return new RequestOptionBundle();
    }

    public void setOption(CaptureOption option, Object value) {
        options.insert(option, value);
    }
}
