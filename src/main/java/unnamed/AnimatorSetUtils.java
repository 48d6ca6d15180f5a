/*
 * Plays every animator in a list together in an AnimatorSet, after putting in front a value
 * animator that changes nothing and lasts until the latest child ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorSetUtils {

    public static void playTogetherAligned(AnimatorSet animatorSet,
                                           ArrayList animatorList) {

        int itemCount = animatorList.size();
        long largestTotalDuration = 0L;
        Long rangeEnd;

        for (int i = 0; i < itemCount; i++) {
            Animator currentAnimator = (Animator) animatorList.get(i);
            long startDelay = currentAnimator.getStartDelay();
            // A child with start delay 100 and duration 300 ends at 400, the largest end sets the
            // filler's duration, and an empty list gives a filler of 0.
            long totalDuration = startDelay + currentAnimator.getDuration();
            rangeEnd = totalDuration;
            largestTotalDuration = Math.max(largestTotalDuration, rangeEnd);
        }

        Animator emptyAnimator = ValueAnimator.ofInt(0, 0);
        emptyAnimator.setDuration(largestTotalDuration);
        // The caller's list is changed in place, with the filler at index 0.
        animatorList.add(0, emptyAnimator);
        animatorSet.playTogether(animatorList);
    }
}
