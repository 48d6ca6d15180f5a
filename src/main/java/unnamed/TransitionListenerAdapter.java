/*
 * Empty bodies for four TransitionCallback callbacks, so subclasses override only the ones they
 * need.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionListenerAdapter implements TransitionCallback {
  @Override
  public void onPaused() {}

  @Override
  public void onResumed() {}

  @Override
  public void onTransitionStarted(Transition transition) {}

  @Override
  public void onTransitionEnded(Transition transition) {}
}
