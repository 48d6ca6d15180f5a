package unnamed;

/**
 * A camera auto-exposure mode (CONTROL_AE_MODE) value.
 */
public final class AeModeValue {
    public final int value;

    public AeModeValue(int value) {
        this.value = value;
    }
}
