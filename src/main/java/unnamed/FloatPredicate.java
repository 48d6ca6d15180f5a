/*
 * A test on a primitive float that avoids boxing to Float.
 */
package unnamed;

public interface FloatPredicate {
    boolean test(float f);
}
