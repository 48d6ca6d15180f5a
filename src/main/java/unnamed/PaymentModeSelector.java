package unnamed;

import android.view.View;

/** The retail screen's two payment modes, paid in cash or otherwise; one of them is selected. */
public final class PaymentModeSelector {
    public final View cashMode;
    public final View otherMode;
    public View selected;

    public PaymentModeSelector(View cashMode, View otherMode) {
        this.cashMode = cashMode;
        this.otherMode = otherMode;
    }

    public void select(View mode) {
        selected = mode;
        cashMode.setSelected(mode == cashMode);
        otherMode.setSelected(mode == otherMode);
    }
}
