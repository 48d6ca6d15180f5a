/*
 * Handles a click on the owning ProductRecordFragment, and the byte fixed at construction picks
 * the action. The actions are: handing a pair of DialogAction objects to AsyncTasks.run, toggling
 * the actions panel and saving its state, showing a two-button alert, opening
 * CheckBatchDiffActivity, or building a custom dialog from a layout. Every branch reaches the
 * fragment through requireContext, getString, startActivity or getLayoutInflater, so clicks are
 * expected only while it is attached. requireContext throws IllegalStateException when it is not.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixmetec.hxhcheck.CheckBatchDiffActivity;

public final class DialogClickListener3 implements View.OnClickListener {
    public final byte kind;
    public final ProductRecordFragment owner;

    public DialogClickListener3(ProductRecordFragment productRecordFragment, byte b) {
        this.kind = b;
        this.owner = productRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        boolean expanded = false;
        ProductRecordFragment productRecordFragment = this.owner;
        // Kinds 0 and 3 both pass DialogAction kinds 4 and 5, and kinds 1 and 4 both pass
        // DialogAction kinds 1 and 2, each with a null third argument.
        switch (b) {
            case 0:
                AsyncTasks.run(new DialogAction(productRecordFragment, (byte) 4), new DialogAction(productRecordFragment, (byte) 5), null);
                return;
            case 1:
                AsyncTasks.run(new DialogAction(productRecordFragment, (byte) 1), new DialogAction(productRecordFragment, (byte) 2), null);
                return;
            case 2:
                // View.VISIBLE is 0, so a hidden panel (for example GONE, 8) yields true and
                // expands, while a visible panel yields false and collapses.
                if (productRecordFragment.actionsPanel.getVisibility() != 0) {
                    expanded = true;
                }
                productRecordFragment.setActionsExpanded(expanded, true);
                // The new state is stored under "vb_actions_expanded" in the migrated preferences;
                // apply writes asynchronously and reports no failure.
                CheckSettingsMigration.getMigratedPreferences(productRecordFragment.requireContext()).edit().putBoolean("vb_actions_expanded", expanded).apply();
                return;
            case 3:
                AsyncTasks.run(new DialogAction(productRecordFragment, (byte) 4), new DialogAction(productRecordFragment, (byte) 5), null);
                return;
            case 4:
                AsyncTasks.run(new DialogAction(productRecordFragment, (byte) 1), new DialogAction(productRecordFragment, (byte) 2), null);
                return;
            case 5:
                // The negative button has no listener, so it only dismisses the alert; the
                // positive button goes to DialogClickHandler kind 9.
                new AlertDialog.Builder(productRecordFragment.requireContext(), 2131953223).setTitle(productRecordFragment.getString(2131886321)).setMessage(productRecordFragment.getString(2131886320)).setPositiveButton(productRecordFragment.getString(2131886319), new DialogClickHandler(productRecordFragment, (byte) 9)).setNegativeButton(productRecordFragment.getString(2131886300), null).show();
                return;
            case 6:
                productRecordFragment.startActivity(new Intent(productRecordFragment.requireContext(), CheckBatchDiffActivity.class));
                return;
            // Any kind outside 0 to 6 builds the custom dialog below.
            default:
                productRecordFragment = this.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(productRecordFragment.requireContext(), 2131953223);
                LayoutInflater inflater = productRecordFragment.getLayoutInflater();
                View view2 = inflater.inflate(2131492942, null);
                builder.setView(view2);
                final AlertDialog alertDialog = builder.create();
                final TextView textView = (TextView) view2.findViewById(2131296777);
                final EditText editText = (EditText) view2.findViewById(2131296634);
                final CheckBox checkBox = (CheckBox) view2.findViewById(2131296614);
                final View extraGroup = (ViewGroup) view2.findViewById(2131296665);
                final EditText editText2 = (EditText) view2.findViewById(2131296631);
                final ViewGroup buttonGroup = (ViewGroup) view2.findViewById(2131296656);
                final TextView statusText = (TextView) view2.findViewById(2131296725);
                final Button button5 = (Button) view2.findViewById(2131296587);
                final Button button6 = (Button) view2.findViewById(2131296588);
                final View view3 = (Button) view2.findViewById(2131296547);
                // The server text and buttons are filled in before any listener is attached.
                productRecordFragment.updateServerUi(textView, button5, button6, buttonGroup);
                // The box is forced on and locked and the extra group is shown, so the group stays
                // visible; its listener is attached afterwards, so this initial setChecked does
                // not trigger it.
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
                extraGroup.setVisibility(0);
                checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(extraGroup, (byte) 6));
                // Both action buttons get the same text, buttons, group and status views so either
                // handler can refresh them; only button5 also receives the two inputs.
                button5.setOnClickListener(new ButtonClickListener(productRecordFragment, editText, editText2, textView, button5, button6, buttonGroup, statusText, (byte) 2));
                button6.setOnClickListener(new ClickHandler3(productRecordFragment, textView, button5, button6, buttonGroup, statusText));
                view3.setOnClickListener(new DismissDialogListener(alertDialog, (byte) 2));
                alertDialog.show();
                return;
        }
    }
}
