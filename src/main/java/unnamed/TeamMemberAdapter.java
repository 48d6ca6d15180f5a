/*
 * Feeds a RecyclerView from a list copied in by setMembers. Each row is built in code as a
 * horizontal layout holding two text views, and onBindViewHolder fills them from a MemberSummary.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The team tab's member list: one row a member with its name, role and online state.
 */
public final class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.RowHolder> {
    public final TeamFragment fragment;
    /**
     * Raw list whose items are cast to MemberSummary when bound, so every item passed to
     * setMembers must be one.
     */
    public final ArrayList members = new ArrayList();

    public TeamMemberAdapter(TeamFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show. A null list leaves the adapter empty. The whole list is then redrawn.
     */
    public void setMembers(List list) {
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is 8 dp converted to pixels on all four sides.
        int pad = fragment.dpToPx(8);
        row.setPadding(pad, pad, pad, pad);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the list's width and wraps
        // its height.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        TextView name = new TextView(context);
        name.setTextSize(15);
        // Width 0 with weight 1 lets the name take all the space the state text does not use.
        row.addView(name, new LinearLayout.LayoutParams(0, -2, 1f));
        TextView state = new TextView(context);
        state.setTextSize(13);
        row.addView(state, new LinearLayout.LayoutParams(-2, -2));
        return new RowHolder(row, name, state);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        MemberSummary member = (MemberSummary) members.get(position);
        // A null or empty role shows the fixed fallback label, so the parentheses never enclose
        // nothing.
        String role = member.role == null || member.role.isEmpty() ? "队员" : member.role;
        holder.name.setText(member.name + "（" + role + "）");
        holder.state.setText(member.online ? "在线" : "离线");
    }

    /** Views of one member row. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView state;

        /**
         * Keeps direct references to both text views so binding needs no view lookups.
         */
        public RowHolder(View itemView, TextView name, TextView state) {
            super(itemView);
            this.name = name;
            this.state = state;
        }
    }
}
