package unnamed;

/**
 * A camera flash mode (FLASH_MODE) value.
 */
public final class FlashModeValue {
    public final int value;

    public FlashModeValue(int value) {
        this.value = value;
    }
}
