package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.SettingsActivity;

/** A day label under the expiry slider: a tap moves the slider to that position. */
public final class IndexedClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int index;
    public final byte kind;

    public IndexedClickListener(SettingsActivity activity, int index, byte kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.selectedIndex = index;
        activity.highlightSelectedDay(index);
        activity.animateSliderTo(index);
    }
}
