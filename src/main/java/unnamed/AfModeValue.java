package unnamed;

/**
 * A camera auto-focus mode (CONTROL_AF_MODE) value.
 */
public final class AfModeValue {
    public final int value;

    public AfModeValue(int value) {
        this.value = value;
    }
}
