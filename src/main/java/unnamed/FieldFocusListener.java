package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.MainActivity;

/** When a form field gains focus, the main screen scrolls its card into view. */
public final class FieldFocusListener implements View.OnFocusChangeListener {

    public final MainActivity activity;
    public final int cardId;

    public FieldFocusListener(MainActivity activity, int cardId) {
        this.activity = activity;
        this.cardId = cardId;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.scrollToView(cardId);
        }
    }
}
