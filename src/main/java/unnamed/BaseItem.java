package unnamed;

/**
 * Base of the values a parsed form config holds (ItemList is its list form).
 */
public abstract class BaseItem {
}
