package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Touch gestures on a list's rows, driven by a SwipeDragCallback. */
public final class SwipeDragHelper extends ItemTouchHelper {

    public SwipeDragHelper(SwipeDragCallback callback) {
        super(callback);
    }

    public void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
