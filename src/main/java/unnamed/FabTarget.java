package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the quick actions list: its position is the action's index in the adapter's items. */
public class FabTarget extends RecyclerView.ViewHolder {
    public FabTarget(View itemView) {
        super(itemView);
    }
}
