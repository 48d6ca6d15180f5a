package unnamed;

/** The outcome of a camera step: its value, or the error that stopped it, and a status code. */
public final class ResultValue {
    public final Object value;
    public final CameraError error;
    public final int status;

    public ResultValue(Object value, CameraError error, int status) {
        this.value = value;
        this.error = error;
        this.status = status;
    }
}
