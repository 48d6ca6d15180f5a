/*
 * Interface with one getter that returns a value as an Object.
 */
package unnamed;

public interface ValueHolder
{
    Object getValue();
}
