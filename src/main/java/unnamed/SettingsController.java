/*
 * Holds the views of one expiry rule row: three read-only texts, inputs for keywords and days, and
 * the save and delete targets. They are all looked up once when the holder is built, so each bind
 * reuses them, and the adapter that created the row is kept in owner.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.R;

/**
 * Row of the expiry rule list in the settings: the rule's name, keywords and days, its edit
 * fields and its save and delete actions.
 */
public final class SettingsController extends RecyclerView.ViewHolder {
    public final MemberListAdapter owner;
    public final TextView titleView;
    public final TextView summaryView;
    public final TextView valueView;
    public final EditText valuesInput;
    public final EditText limitInput;
    public final View primaryActionView;
    public final View secondaryActionView;

    public SettingsController(MemberListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // findViewById returns null for an id the inflated row lacks, so the row layout must
        // define all seven of these ids.
        this.titleView = itemView.findViewById(R.id.rule_title);
        this.summaryView = itemView.findViewById(R.id.rule_keywords);
        this.valueView = itemView.findViewById(R.id.rule_days);
        this.valuesInput = itemView.findViewById(R.id.rule_keywords_input);
        this.limitInput = itemView.findViewById(R.id.rule_days_input);
        this.primaryActionView = itemView.findViewById(R.id.rule_save);
        this.secondaryActionView = itemView.findViewById(R.id.rule_delete);
    }
}
