/*
 * Abstract base that implements HandlerSpec and adds no members of its own.
 */
package unnamed;

public abstract class AbstractHandler implements HandlerSpec {

}
