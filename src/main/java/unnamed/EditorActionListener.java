package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The quantity field's done key: applies the typed quantity, as leaving the field does (FocusLossListener).
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ItemAdapter presenter;
    public final ItemViewHolder6 holder;
    public final BatchSummary item;

    public EditorActionListener(ItemAdapter presenter, ItemViewHolder6 holder, BatchSummary item) {
        this.presenter = presenter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.presenter.onQuantityEdited(this.holder, this.item);
        view.clearFocus();
        return true;
    }
}
