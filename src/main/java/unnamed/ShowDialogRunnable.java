/*
 * Builds and shows a choice dialog for the owning fragment, listing rows of an icon and a label
 * that the user can tap. The expanded flag picks an eight-row or a three-row list, and a count of
 * 100 or more changes the first rows' icon and text and adds a toast hint after showing. Each row
 * and the negative button get listeners bound to the owner. The created dialog is stored in the
 * owner's loadingDialog field before it is shown, so the owner holds the dialog that is on screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShowDialogRunnable implements Runnable {
    public final TeamFragment owner;
    public final boolean expanded;
    public final int count;

    public ShowDialogRunnable(TeamFragment owner, boolean expanded, int count) {
        this.owner = owner;
        this.expanded = expanded;
        this.count = count;
    }

    @Override
    public final void run() {
        if (this.expanded) {
            // Full list of eight options
            AlertBuilder builder = new AlertBuilder(this.owner.getContext(), 2131951970);
            View dialogView = LayoutInflater.from(this.owner.getContext()).inflate(2131493007, null);
            TextView titleView = dialogView.findViewById(2131296918);
            String title = this.owner.getString(2131888563);
            titleView.setText(title);
            LinearLayout detailList = (LinearLayout) dialogView.findViewById(2131297325);
            String[][] tiers;
            // At a count of 100 or more, the first and second labels come from other string
            // resources and the first icon changes; at 99 or less, the other set is used. The
            // remaining six rows are the same in both cases.
            if (this.count >= 100) {
                String importOne = this.owner.getString(2131888551);
                String importAll = this.owner.getString(2131888558);
                String update = this.owner.getString(2131888543);
                String sync = this.owner.getString(2131888544);
                String autoCode = this.owner.getString(2131888552);
                String undo = this.owner.getString(2131888556);
                String newTask = this.owner.getString(2131888559);
                String view = this.owner.getString(2131888557);
                tiers = new String[][]{{"\uD83D\uDE80", importOne}, {"\uD83D\uDCE5", importAll}, {"\uD83D\uDD04", update}, {"\uD83E\uDDF9", sync}, {"\u26A1", autoCode}, {"\u21A9\uFE0F", undo}, {"\uD83C\uDD95", newTask}, {"\uD83D\uDD0D", view}};
            } else {
                String importOne = this.owner.getString(2131888550);
                String importAll = this.owner.getString(2131888547);
                String update = this.owner.getString(2131888543);
                String sync = this.owner.getString(2131888544);
                String autoCode = this.owner.getString(2131888552);
                String undo = this.owner.getString(2131888556);
                String newTask = this.owner.getString(2131888559);
                String view = this.owner.getString(2131888557);
                tiers = new String[][]{{"\uD83D\uDCE4", importOne}, {"\uD83D\uDCE5", importAll}, {"\uD83D\uDD04", update}, {"\uD83E\uDDF9", sync}, {"\u26A1", autoCode}, {"\u21A9\uFE0F", undo}, {"\uD83C\uDD95", newTask}, {"\uD83D\uDD0D", view}};
            }
            
            // Each row is inflated with the list as parent but not attached, so it takes the
            // list's layout params; it is then added explicitly, and without addView no rows would
            // appear.
            for (int i = 0; i < tiers.length; i++) {
                View item = LayoutInflater.from(this.owner.getContext()).inflate(2131493042, detailList, false);
                TextView iconView = item.findViewById(2131297321);
                TextView labelView = item.findViewById(2131297323);
                iconView.setText(tiers[i][0]);
                labelView.setText(tiers[i][1]);
                // The listener receives only the row position, the count and mode 0, not the
                // label, so the order of tiers must match what the listener expects for each
                // position; the short list passes mode 1.
                item.setOnClickListener(new ActionClickListener(this.owner, i, this.count, (byte) 0));
                detailList.addView(item);
            }

            builder.setView(dialogView);
            // The negative button's listener gets mode 2 here and mode 0 in the short list.
            builder.setNegativeButton(this.owner.getString(2131887124), new ConfirmListener(this.owner, (byte) 2));
            // Assigned to the owner before show(), so code reading loadingDialog sees this dialog.
            // prepare runs before show, while the height limit and button styling run after it.
            this.owner.loadingDialog = builder.create();
            DialogManager.prepare(this.owner.loadingDialog);
            this.owner.loadingDialog.show();
            // Receives the row count: eight here and three in the short list.
            this.owner.limitScrollHeight(dialogView, tiers.length);
            this.owner.styleDialogButtons(this.owner.loadingDialog);
            
            // Extra hint once the count reaches 100
            if (this.count >= 100) {
                // The count is passed as a format argument to the hint string, and the short list
                // uses a different hint resource, so a count of 150 is formatted into each
                // branch's own text.
                String hintMessage = this.owner.getString(2131888282, this.count);
                ToastUtil.show(this.owner.getContext(), hintMessage, true, 1);
            }
            
        } else {
            // Short list of three options
            AlertBuilder builder = new AlertBuilder(this.owner.getContext(), 2131951970);
            View dialogView = LayoutInflater.from(this.owner.getContext()).inflate(2131493007, null);
            TextView titleView = dialogView.findViewById(2131296918);
            String title = this.owner.getString(2131888563);
            titleView.setText(title);
            LinearLayout detailList = (LinearLayout) dialogView.findViewById(2131297325);
            String[][] tiers;
            // In the short list, only the first label and icon change at 100 or more; the second
            // label resource is the same in both cases.
            if (this.count >= 100) {
                String importOne = this.owner.getString(2131888551);
                String importAll = this.owner.getString(2131888547);
                String update = this.owner.getString(2131888543);
                tiers = new String[][]{{"\uD83D\uDE80", importOne}, {"\uD83D\uDCE5", importAll}, {"\uD83D\uDD04", update}};
            } else {
                String importOne = this.owner.getString(2131888560);
                String importAll = this.owner.getString(2131888547);
                String update = this.owner.getString(2131888543);
                tiers = new String[][]{{"\uD83D\uDCE4", importOne}, {"\uD83D\uDCE5", importAll}, {"\uD83D\uDD04", update}};
            }

            for (int i = 0; i < tiers.length; i++) {
                View item = LayoutInflater.from(this.owner.getContext()).inflate(2131493042, detailList, false);
                TextView iconView = item.findViewById(2131297321);
                TextView labelView = item.findViewById(2131297323);
                iconView.setText(tiers[i][0]);
                labelView.setText(tiers[i][1]);
                item.setOnClickListener(new ActionClickListener(this.owner, i, this.count, (byte) 1));
                detailList.addView(item);
            }

            builder.setView(dialogView);
            builder.setNegativeButton(this.owner.getString(2131887124), new ConfirmListener(this.owner, (byte) 0));
            this.owner.loadingDialog = builder.create();
            DialogManager.prepare(this.owner.loadingDialog);
            this.owner.loadingDialog.show();
            this.owner.limitScrollHeight(dialogView, tiers.length);
            this.owner.styleDialogButtons(this.owner.loadingDialog);
            
            // Extra hint once the count reaches 100
            if (this.count >= 100) {
                String hintMessage = this.owner.getString(2131888281, this.count);
                ToastUtil.show(this.owner.getContext(), hintMessage, true, 1);
            }
        }
    }
}
