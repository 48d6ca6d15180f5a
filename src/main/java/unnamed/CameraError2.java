package unnamed;

/**
 * Error of a camera as the app sees it, by code.
 */
public final class CameraError2 {
    public final int code;

    public CameraError2(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CameraError2 && code == ((CameraError2) obj).code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public String toString() {
        return "StateError{code=" + code + "}";
    }
}
