/*
 * Holds one item view for a RecyclerView adapter and adds no extra state.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View view) {
        super(view);
    }
}
