package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the sync request list; the adapter looks up and assigns its views.
 */
public final class SyncRequestHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView roleView;
    public TextView detailView;
    public TextView count1View;
    public TextView count2View;
    public TextView count3View;
    public Button syncButton;
    public Button pullButton;
    public Button pushButton;
    public Button removeButton;

    public SyncRequestHolder(View itemView) {
        super(itemView);
    }
}
