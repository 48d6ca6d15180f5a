package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.MainActivity;

/** A tap on a form field that already has focus still scrolls its card into view. */
public final class FieldClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int cardId;
    public final byte kind;

    public FieldClickListener(MainActivity activity, int cardId, byte kind) {
        this.activity = activity;
        this.cardId = cardId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.scrollToView(cardId);
    }
}
