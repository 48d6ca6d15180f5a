/*
 * Abstract base that declares Comparable but adds no members of its own.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {
}
