package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the team member list; the adapter looks up and assigns its views.
 */
public final class MemberRowHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView roleView;
    public TextView initialView;
    public TextView statusView;
    public TextView roleBadgeView;
    public ImageView statusIcon;

    public MemberRowHolder(View itemView) {
        super(itemView);
    }
}
