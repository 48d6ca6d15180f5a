/*
 * The constructor picks the role. The slider constructor sets kind 0 and the day index for
 * onAnimationEnd; the other constructors set the kind that onClick switches on. The owner is cast
 * to the activity its kind belongs to, so a mismatched owner and kind throws ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import java.util.Map;

/**
 * Finishes a choice on the settings screens. As the end of the expiry slider's glide it stores the
 * day option it landed on; as a click it picks a team provider chip (kind 3), selects every new
 * record of the legacy check (kind 2) or copies an interval chip's days into the field (kind 9).
 */
public final class AddRemainingClickListener extends AnimatorListenerAdapter implements View.OnClickListener {

    public final Object owner;
    public final Object value;
    public final int index;
    public final byte kind;

    public AddRemainingClickListener(SettingsActivity activity, float target, int targetIndex) {
        this.owner = activity;
        this.value = target;
        this.index = targetIndex;
        this.kind = 0;
    }

    public AddRemainingClickListener(Object owner, int index, byte kind) {
        this.owner = owner;
        this.value = null;
        this.index = index;
        this.kind = kind;
    }

    public AddRemainingClickListener(PersonalNotificationSettingsActivity activity, String days, byte kind) {
        this.owner = activity;
        this.value = days;
        this.index = 0;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SettingsActivity activity = (SettingsActivity) owner;
        // The animator field is cleared only if it still holds this animation, so a glide started
        // meanwhile stays recorded. The day is saved and highlighted either way.
        if (activity.sliderAnimator == animation) {
            activity.sliderAnimator = null;
        }
        activity.saveThresholdDays(index);
        activity.highlightSelectedDay(index);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Replaces the selection with every non-duplicate record key. Unlike the toggle of
            // ActionClickListener2 kind 2, it never unselects.
            case 2: {
                TeamLegacyWatchActivity activity = (TeamLegacyWatchActivity) owner;
                activity.currentSelectedKeys.clear();
                for (Object item : activity.recordsAll) {
                    if (!activity.isDuplicate((Map) item)) {
                        activity.currentSelectedKeys.add(TeamLegacyWatchActivity.buildItemKey((Map) item));
                    }
                }
                activity.renderResult(activity.currentResult);
                activity.updateSubmitButton();
                return;
            }
            case 3: {
                TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) owner;
                // The index must lie within providers, or the lookup throws
                // ArrayIndexOutOfBoundsException.
                activity.selectProvider(TeamNotificationSettingsActivity.providers[index]);
                return;
            }
            // Every other kind ends here and needs a PersonalNotificationSettingsActivity owner
            // with a String value, as the days constructor supplies.
            default: {
                PersonalNotificationSettingsActivity activity = (PersonalNotificationSettingsActivity) owner;
                activity.daysInput.setText((String) value);
            }
        }
    }
}
