/*
 * Declares a final subclass of MapIterator that adds nothing to it.
 */
package unnamed;

public final class EmptyPlaceholder extends MapIterator {}
