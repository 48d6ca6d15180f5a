package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * Takes long presses on the main screen's add tab (kind 0) and its form card (kind 1) and does
 * nothing with them, so the tab shows no tooltip and the card no long-press menu.
 */
public final class MainLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final byte kind;

    public MainLongClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
