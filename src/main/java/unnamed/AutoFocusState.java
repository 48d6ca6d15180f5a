/*
 * Enumerates the autofocus states, ordered from UNKNOWN and INACTIVE up to LOCKED.
 */
package unnamed;

public enum AutoFocusState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
