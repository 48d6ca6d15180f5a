/*
 * Transition with two behaviors chosen by kind. Kind 0 records each view's visibility and animates
 * a value from 0 to 1 when a view goes from GONE to VISIBLE. Every other kind records a TextView's
 * horizontal scale and animates between its start and end scale. The capture methods store values
 * under the same keys that createAnimator reads, and a null animator means that view is not
 * animated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public final class LabelTransition extends Transition {
   public final byte kind;

   public LabelTransition(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void captureStartValues(TransitionValues snapshot) {
      switch(this.kind) {
      case 0:
         Map values = snapshot.values;
         // Visibility is stored boxed, so createAnimator compares it as an Integer, where 8 is
         // GONE and 0 is VISIBLE.
         values.put("NavigationRailLabelVisibility", snapshot.view.getVisibility());
         break;
      default:
         // A view that is not a TextView records no scale, and createAnimator then returns null for it.
         if (snapshot.view instanceof TextView) {
            TextView textView = (TextView)snapshot.view;
            Map scaleValues = snapshot.values;
            scaleValues.put("android:textscale:scale", textView.getScaleX());
         }
      }

   }

   @Override
   public final void captureEndValues(TransitionValues snapshot) {
      // Records exactly what captureStartValues records, so both snapshots hold comparable
      // entries.
      switch(this.kind) {
      case 0:
         Map values = snapshot.values;
         values.put("NavigationRailLabelVisibility", snapshot.view.getVisibility());
         break;
      default:
         if (snapshot.view instanceof TextView) {
            TextView textView = (TextView)snapshot.view;
            Map scaleValues = snapshot.values;
            scaleValues.put("android:textscale:scale", textView.getScaleX());
         }
      }

   }

   @Override
   public final Animator createAnimator(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
      TextView textView;
      ValueAnimator animator;
      switch (this.kind) {
         case 0:
            // Animate the label only when it goes from GONE to VISIBLE.
            if (startValues != null && endValues != null) {
               Map startMap = startValues.values;
               Map endMap = endValues.values;
               // Each entry is null-checked before it is unboxed, since unboxing a missing entry
               // would throw. A start of 0 and an end of 8, for example, falls through to return
               // null.
               if (startMap.get("NavigationRailLabelVisibility") != null &&
                       endMap.get("NavigationRailLabelVisibility") != null &&
                       (Integer) startMap.get("NavigationRailLabelVisibility") == 8 &&
                       (Integer) endMap.get("NavigationRailLabelVisibility") == 0) {
                  animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                  // The listener is given the end view, the one present after the change.
                  animator.addUpdateListener(new AnimatorUpdateDispatcher(endValues.view, (byte) 2));
                  return animator;
               } else {
                  break;
               }
            }

            break;
         default:
            if (startValues != null && endValues != null && startValues.view instanceof TextView && endValues.view instanceof TextView) {
               textView = (TextView) endValues.view;
               Map startMap = startValues.values;
               Map endMap = endValues.values;
               // A missing scale counts as 1.0, so a start of 1.0 with no end entry produces no
               // animator.
               float startScale = 1.0F;
               float endScale = 1.0F;
               if (startMap.get("android:textscale:scale") != null) {
                  startScale = (Float) startMap.get("android:textscale:scale");
               }

               if (endMap.get("android:textscale:scale") != null) {
                  endScale = (Float) endMap.get("android:textscale:scale");
               }

               // Only differing scales animate. For example, a start of 1.0 and an end of 1.5 give
               // an animator from 1.0 to 1.5 whose listener receives the end TextView.
               if (startScale != endScale) {
                  animator = ValueAnimator.ofFloat(startScale, endScale);
                  animator.addUpdateListener(new AnimatorUpdateDispatcher(textView, (byte) 7));
                  return animator;
               }
            }
            break;
      }

      return null;
   }
}
