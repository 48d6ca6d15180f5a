package unnamed;

/** A per-thread view onto one table of a TableSource, moved to the table being read. */
public final class TableViewHolder extends MapIterator {
}
