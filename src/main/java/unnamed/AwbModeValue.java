package unnamed;

/**
 * A camera auto-white-balance mode (CONTROL_AWB_MODE) value.
 */
public final class AwbModeValue {
    public final int value;

    public AwbModeValue(int value) {
        this.value = value;
    }
}
