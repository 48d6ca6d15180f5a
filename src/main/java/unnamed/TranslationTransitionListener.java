package unnamed;

import androidx.transition.Transition;

/**
 * Follows a translation transition: a pause moves the view to its end position and keeps where it
 * was, a resume puts it back, and the end clears the position tag unless the transition was
 * cancelled.
 */
public interface TranslationTransitionListener extends Transition.TransitionListener {
    void clearTagIfNotEnded(Transition transition);

    void restoreTranslation();

    void saveAndTranslate();

    @Override
    default void onTransitionPause(Transition transition) {
        saveAndTranslate();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        restoreTranslation();
    }
}
