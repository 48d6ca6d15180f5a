package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A row of a single-choice list: selecting it checks its radio button, clears the others and
 * stores its index as the choice.
 */
public final class RadioOptionListener implements View.OnClickListener {
    public final int[] selected;
    public final int index;
    public final LinearLayout[] rows;
    public final RadioButton[] buttons;

    public RadioOptionListener(int[] selected, int index, LinearLayout[] rows, RadioButton[] buttons) {
        this.selected = selected;
        this.index = index;
        this.rows = rows;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View view) {
        this.selected[0] = this.index;
        for (int i = 0; i < this.rows.length; i++) {
            boolean chosen = i == this.index;
            this.buttons[i].setChecked(chosen);
            this.rows[i].setBackgroundResource(chosen ? 2131231301 : 2131231302);
        }
    }
}
