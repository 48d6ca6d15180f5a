package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

/** The list's item animator, with the change batches waiting to run and the holders animating. */
public final class ItemChangeAnimator extends DefaultItemAnimator {
    public final ArrayList changesList = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();
}
