package unnamed;

import android.view.View;

/** A help link that shows or hides the card it explains. */
public final class ToggleClickListener implements View.OnClickListener {

    public final View card;
    public final View toggle;
    public final byte kind;

    public ToggleClickListener(View card, View toggle, byte kind) {
        this.card = card;
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        card.setVisibility(card.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
