package unnamed;

/**
 * A check whether the device offers an optional API; it fails with a reflective error where the
 * API is missing.
 */
public interface SupportCheck {
    Object invoke() throws ClassNotFoundException, NoSuchMethodException;
}
