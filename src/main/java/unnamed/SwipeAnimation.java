package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The animation of a swiped row: the row, and whether it was ended or has finished. */
public final class SwipeAnimation {
    public final RecyclerView.ViewHolder holder;
    public boolean ended;
    public boolean finished;

    public SwipeAnimation(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
