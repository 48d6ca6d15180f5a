package unnamed;

/**
 * Auto-exposure state of a capture result.
 */
public enum AeState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
