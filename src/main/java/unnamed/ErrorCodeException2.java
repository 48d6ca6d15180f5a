package unnamed;

/** Exception carrying an error {@code code} and {@code message}. */
public final class ErrorCodeException2 extends Exception {
    public final byte code;

    public ErrorCodeException2(int code, String message) {
        super(message);
        this.code = (byte)code;
    }
}
