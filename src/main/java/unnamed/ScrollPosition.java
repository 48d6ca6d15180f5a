/*
 * Plain mutable holder for a view holder with its index, offsets and count.
 */
package unnamed;

public final class ScrollPosition {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

    public int index;

    public int mainOffset;

    public int endOffset;

    public int beforeCount;
}
