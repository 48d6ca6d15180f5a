/*
 * Holds the six text views of one event log row, each looked up by id once when the holder is
 * built, so binding code can set their text without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.R;

/**
 * Row of the event log list.
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final TextView tagView;
    public final TextView detailView;
    public final TextView titleView;
    public final TextView statusView;
    public final TextView expiryView;
    public final TextView timeView;

    /**
     * Every field is read from itemView, and a layout that lacks one of these ids leaves that
     * field null.
     */
    public EventViewHolder(View itemView) {
        super(itemView);
        this.tagView = itemView.findViewById(R.id.event_tag);
        this.detailView = itemView.findViewById(R.id.event_detail);
        this.titleView = itemView.findViewById(R.id.event_title);
        this.statusView = itemView.findViewById(R.id.event_status);
        this.expiryView = itemView.findViewById(R.id.event_expiry);
        this.timeView = itemView.findViewById(R.id.event_time);
    }
}
