/*
 * Looks up each child view of a row once, in the constructor, by its numeric resource id, and
 * keeps it in a final field. Binding code can then read these fields instead of searching the view
 * tree again. The holder also creates a CallbackRunnable bound to itself with mode 20.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of a list row.
 */
public final class ListItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView detailText;
    public final TextView infoText;
    public final TextView labelText;
    public final TextView timeText;
    public final TextView countText;
    public final Button actionButton1;
    public final Button actionButton2;
    public final CheckBox selTeamCb;
    public final View badgeView;
    public final View hintContainer;
    public final ImageView avatarImage;
    public final View hintPanel;
    public final TextView hintTitleText;
    public final TextView hintValueText;
    public final TextView hintLabelText;
    /**
     * Created once per holder from this holder and mode 20, then kept in this field.
     */
    public final CallbackRunnable clickListener;

    public ListItemViewHolder(View view) {
        super(view);
        // Each lookup result is cast to its field's widget type. An id absent from the layout
        // leaves the field null, and a view of a different class throws ClassCastException.
        this.titleText = (TextView) view.findViewById(2131297696);
        this.detailText = (TextView) view.findViewById(2131297657);
        this.infoText = (TextView) view.findViewById(2131297660);
        this.labelText = (TextView) view.findViewById(2131297683);
        this.timeText = (TextView) view.findViewById(2131297698);
        this.countText = (TextView) view.findViewById(2131297703);
        this.actionButton1 = (Button) view.findViewById(2131296417);
        this.actionButton2 = (Button) view.findViewById(2131296436);
        this.selTeamCb = (CheckBox) view.findViewById(2131296793);
        // These three fields keep the plain View type, so no cast is applied to them.
        this.badgeView = view.findViewById(2131297545);
        this.hintContainer = view.findViewById(2131296936);
        this.avatarImage = (ImageView) view.findViewById(2131296934);
        this.hintPanel = view.findViewById(2131296935);
        this.hintTitleText = (TextView) view.findViewById(2131296938);
        this.hintValueText = (TextView) view.findViewById(2131296939);
        this.hintLabelText = (TextView) view.findViewById(2131296937);
        this.clickListener = new CallbackRunnable(this, (byte) 20);
    }
}
