package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Swipe handling of a list: the list it is attached to and the return animations under way. */
public final class SwipeController {
    public RecyclerView recyclerView;
    public final ArrayList animations = new ArrayList();
}
