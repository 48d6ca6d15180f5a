/*
 * Declares a final BaseTask subclass that adds no members of its own.
 */
package unnamed;

public final class NoOpTask extends BaseTask {

}
