/*
 * Four visibility phases: two transitional states and two settled ones.
 */
package unnamed;

public enum VisibilityState {

    HIDING,

    HIDDEN,

    SHOWING,

    SHOWN,

}
