package unnamed;

import androidx.transition.Transition;

/** Hears a transition start, pause, resume and end. */
public interface TransitionCallback {
    void onPaused();

    void onResumed();

    void onTransitionStarted(Transition transition);

    void onTransitionEnded(Transition transition);
}
