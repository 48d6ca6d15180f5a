/*
 * Drives a target view's translation during an androidx Transition, keeping the target's on-screen
 * location in a tag on a second view. The constructor takes over any location array already in
 * that tag and clears the tag. saveAndTranslate records the location and current translation, then
 * jumps to the end values, and restoreTranslation puts the saved translation back. A cancel or a
 * forward animation end leaves the target at the end translation, and a cancel also sets ended,
 * which stops the tag from being cleared afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

public final class ViewTranslateListener extends AnimatorListenerAdapter
  implements TranslationTransitionListener
{
  public final float endTranslationX;
  public final float endTranslationY;
  public boolean ended;
  public int[] location;
  public float savedTranslationX;
  public float savedTranslationY;
  public final View tagged;
  public final View target;

  public ViewTranslateListener(View target, View tagged, float endTranslationX, float endTranslationY)
{
    this.target = target;
    this.tagged = tagged;
    this.endTranslationX = endTranslationX;
    this.endTranslationY = endTranslationY;
    // Takes over an array stored by an earlier listener, if any, and clears the tag;
    // saveAndTranslate later refills the array and stores it again.
    int[] storedLocation = (int[])tagged.getTag(2131297646);
  this.location = storedLocation;
  if (storedLocation != null)
    tagged.setTag(2131297646, null);
}

  @Override
  public final void clearTagIfNotEnded(Transition transition)
{
  // After a cancel the tag is kept, so the stored location outlives the cancelled transition.
  if (!this.ended)
    this.tagged.setTag(2131297646, null);
}

  @Override
  public final void onTransitionStart(Transition transition)
{
}

  @Override
  public final void onTransitionEnd(Transition transition)
{
    clearTagIfNotEnded(transition);
}

  @Override
  public final void onTransitionCancel(Transition transition)
{
    this.ended = true;
    this.target.setTranslationX(this.endTranslationX);
    this.target.setTranslationY(this.endTranslationY);
}

  @Override
  public final void onAnimationEnd(Animator animator)
{
    onAnimationEnd(animator, false);
}

  @Override
  public final void onAnimationCancel(Animator animator)
{
    this.ended = true;
    this.target.setTranslationX(this.endTranslationX);
    this.target.setTranslationY(this.endTranslationY);
}

  @Override
  public final void onAnimationEnd(Animator animator, boolean isReverse)
{
  // A reversed run ends back at its start, so the end translation is applied only after a forward
  // run.
  if (!isReverse)
{
    this.target.setTranslationX(this.endTranslationX);
    this.target.setTranslationY(this.endTranslationY);
}
}

  @Override
  public final void restoreTranslation()
{
    this.target.setTranslationX(this.savedTranslationX);
    this.target.setTranslationY(this.savedTranslationY);
}

  @Override
  public final void saveAndTranslate()
{
  int[] screenLocation = this.location;
  if (screenLocation == null)
{
    screenLocation = new int[2];
    this.location = screenLocation;
}
  // Fills the array in place, so the tag and this listener hold the same array.
  this.target.getLocationOnScreen(screenLocation);
  this.tagged.setTag(2131297646, this.location);
  this.savedTranslationX = this.target.getTranslationX();
  this.savedTranslationY = this.target.getTranslationY();
  this.target.setTranslationX(this.endTranslationX);
  this.target.setTranslationY(this.endTranslationY);
}
}
