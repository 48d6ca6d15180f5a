/*
 * RecyclerView row holder with seven TextView slots that the constructor leaves null; they must be
 * assigned from the row view before they are used.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    public TextView valueText;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView detailText;
    public TextView extraText;
    public TextView statusText;
    public TextView timeText;

    public TextRowViewHolder(View view) {
        super(view);
    }
}
