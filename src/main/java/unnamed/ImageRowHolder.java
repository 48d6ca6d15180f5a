package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the column order list: a drag handle and the column's label.
 */
public final class ImageRowHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView labelView;

    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
