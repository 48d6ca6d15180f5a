/*
 * Abstract ListItem base that adds no fields or methods of its own.
 */
package unnamed;

public abstract class BaseAdapterItem implements ListItem {
}
