/*
 * Declares three constants, NETWORK_UNMETERED, DEVICE_IDLE and DEVICE_CHARGING, with no fields or
 * behaviour.
 */
package unnamed;

public enum ConstraintType {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;
}
