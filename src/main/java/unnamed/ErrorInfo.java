/*
 * Immutable pair of a numeric error code and its message.
 */
package unnamed;

public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
