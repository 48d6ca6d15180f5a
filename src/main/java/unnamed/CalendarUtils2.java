/*
 * Provides calendar UI helpers. One collapses a visible view with an animation. One fills a
 * GridLayout with one TextView cell per day of a month and highlights the selected day. One writes
 * a date and its weekday name into two TextViews. The selected day lives in a one-element array
 * that renderDays clamps, and that each cell's click listener receives, so a click's change to it
 * can be seen by every cell.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public abstract class CalendarUtils2 {
    /**
     * Does nothing for a null or non-visible view. A view with no measured height is hidden at
     * once because there is nothing to animate. Otherwise a value runs from 1 to 0 over 380 ms,
     * and the listeners get the view and its starting height to act on each frame and at the end.
     */
    public static void hideWithAnimation(View v) {
        ValueAnimator anim;
        if (v != null && v.getVisibility() == View.VISIBLE) {
            int h = v.getHeight();
            if (h <= 0) {
                v.setVisibility(View.GONE);
                return;
            }
            anim = ValueAnimator.ofFloat(1.0F, 0.0F);
            anim.setDuration(380L);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.addUpdateListener(new HideUpdateListener(v, h, (byte) 0));
            anim.addListener(new HideAnimatorListener(v, (byte) 3));
            anim.start();
        }
    }

    /**
     * Unit 1 in applyDimension is density-independent pixels, and the cast truncates toward zero.
     * For example, 6 dp at density 2.0 gives 12 px.
     */
    public static int dpToPx(Context ctx, int dp) {
        return (int) TypedValue.applyDimension(1, (float) dp, ctx.getResources().getDisplayMetrics());
    }

    /**
     * month is 1-based. currentDay is a one-element array shared with every cell's listener, so a
     * selection changed there is visible to later renders.
     */
    public static void renderDays(Context context, GridLayout gridLayout, int year, int month, final int[] currentDay,
                           int color1, int color2, final int color3,
                           final TaskRunner2 prefs, final Runnable updateChecker) {
        // Clearing first lets repeated calls replace the previous month instead of appending to
        // it.
        gridLayout.removeAllViews();

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so March (3) is stored as 2. The day is set to 1 before
        // asking for the month's length.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps a selected day that the new month lacks, so 31 becomes 30 in a 30-day month and
        // some cell stays highlighted.
        if (currentDay[0] > actualMaximum) {
            currentDay[0] = actualMaximum;
        }
        for (int i = 1; i <= actualMaximum; i++) {
            TextView textView = new TextView(context);
            // The string resource is a format that takes the day number as its one integer
            // argument.
            textView.setText(String.format(Locale.CHINA, context.getString(2131888640), i));
            textView.setPadding(dpToPx(context, 6), dpToPx(context, 6), dpToPx(context, 6), dpToPx(context, 6));
            textView.setBackgroundResource(2131231003);
            textView.setGravity(17);
            textView.setTextSize(2, 14.0f);
            textView.setTextColor(color2);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = dpToPx(context, 54);
            layoutParams.height = dpToPx(context, 40);
            layoutParams.setMargins(dpToPx(context, 3), dpToPx(context, 3), dpToPx(context, 3), dpToPx(context, 3));
            textView.setLayoutParams(layoutParams);
            // The selected cell gets color1 passed as a background resource and color3 as its text
            // color, instead of the defaults set above.
            if (i == currentDay[0]) {
                textView.setBackgroundResource(color1);
                textView.setTextColor(color3);
            }
            textView.setOnClickListener(new TabClickListener(prefs, gridLayout, color2, textView, color1,
                    color3, currentDay, i, updateChecker));
            gridLayout.addView(textView);
        }
    }

    /**
     * month is 1-based, as in renderDays. Either view may be null and is then skipped.
     */
    public static void showDate(TextView yearTextView, TextView weekTextView, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, month - 1, day);
        if (yearTextView != null) {
            yearTextView.setText(String.format(Locale.CHINA, yearTextView.getContext().getString(2131888636),
                    year, month, day));
        }
        if (weekTextView != null) {
            String[] weekDays = new String[]{weekTextView.getContext().getString(2131888875),
                    weekTextView.getContext().getString(2131888873),
                    weekTextView.getContext().getString(2131888877),
                    weekTextView.getContext().getString(2131888878),
                    weekTextView.getContext().getString(2131888876),
                    weekTextView.getContext().getString(2131888872),
                    weekTextView.getContext().getString(2131888874)};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index
            // from 0 to 6 into weekDays. The range check keeps the array access in bounds.
            int dIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (dIndex >= 0 && dIndex < 7) {
                weekTextView.setText(weekDays[dIndex]);
            }
        }
    }
}
