package unnamed;

import android.view.View;

/** A pending change of a fragment's view, and the state it ends in (see ViewStateApplier). */
public final class EffectOperation {
    public final Subject fragment = new Subject();
    public int finalState;

    /** The fragment whose view changes. */
    public static final class Subject {
        public View view;
    }
}
