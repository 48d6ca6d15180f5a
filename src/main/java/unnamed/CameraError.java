/*
 * Wraps an integer error code as a value compared by its code alone; its text comes from nameOf,
 * so code 3 prints as CameraError(value=3).
 */
package unnamed;

/**
 * Error code reported for a camera device.
 */
public final class CameraError {
    public final int code;

    public CameraError(int code) {
        this.code = code;
    }

    public static String nameOf(int code) {
        return "CameraError(value=" + code + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CameraError && code == ((CameraError) obj).code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public String toString() {
        return nameOf(code);
    }
}
