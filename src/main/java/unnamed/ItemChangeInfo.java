package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One changed row of a list: its old and new holders and where the old one moves from and to. */
public final class ItemChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
