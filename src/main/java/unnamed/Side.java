/*
 * Four sides in the fixed order left, top, right, bottom, and each ordinal follows that order.
 */
package unnamed;

public enum Side {
    LEFT, TOP, RIGHT, BOTTOM;

    Side() {
    }
}
