/*
 * Declares a random-access list base that makes subclasses append long and int values directly.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractPrimitiveList extends BaseList implements PrimitiveListOps, RandomAccess {
	public abstract void addLong(long element);

  public abstract void addInt(int element);

}
