/*
 * When the animation ends, moves the view to the negated translation, hides it with zero alpha and
 * then runs the end action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SlideOutAnimatorListener extends AnimatorListenerAdapter {
	public final View view;
	public final float translationX;
	public final PostRunnable endAction;

	public SlideOutAnimatorListener(View view, float translationX, PostRunnable endAction) {
		this.view = view;
		this.translationX = translationX;
		this.endAction = endAction;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Negated, so a listener given 100 leaves the view at -100.
		float translationX = -this.translationX;
		View view = this.view;
		view.setTranslationX(translationX);
		view.setAlpha(0.0F);
		this.endAction.run();
	}
}
