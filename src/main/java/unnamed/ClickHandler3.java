/*
 * A single click listener that does one of three jobs, chosen by opcode. The owning fragment and
 * four untyped values are cast differently in each branch. Opcode 0 opens an input dialog for an
 * ItemFragment, opcode 1 checks a TeamFragment form and starts a background task, and any other
 * opcode stops a ProductRecordFragment's export server and refreshes its controls. The constructor
 * arguments must match the casts of the branch the opcode selects, or onClick throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class ClickHandler3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value,
     * including the 2 set by the second constructor, takes the default branch.
     */
    public final byte opcode;
    public final androidx.fragment.app.Fragment owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ClickHandler3(androidx.fragment.app.Fragment owner, Object first, Object second, Object third, Object fourth, byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes the opcode at 2 so that clicks always reach the default server-stopping branch, with
     * the text view, two buttons and container stored in the first to fourth slots.
     */
    public ClickHandler3(ProductRecordFragment owner, TextView first, Button second, Button third, ViewGroup fourth, TextView fifth) {
        this.opcode = (byte) 2;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View v) {
        byte b = this.opcode;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        androidx.fragment.app.Fragment owner = this.owner;
        switch (b) {
            case 0: {
                ItemFragment itemFragment = (ItemFragment) owner;
                Context context = (Context) first;
                String str = (String) second;
                String str2 = (String) third;
                String str3 = (String) fourth;
                // The dialog's title and other texts come from the fragment's o lookups, and
                // ReportBinder with opcode 0 receives the three strings for handling the dialog's
                // result.
                ViewFactory.showInputDialog(
                        context,
                        itemFragment.o(2131887089),
                        itemFragment.o(2131886940),
                        null,
                        true,
                        itemFragment.o(2131886941),
                        new ReportBinder(itemFragment, str, str2, str3, (byte) 0));
                return;
            }
            case 1: {
                TeamFragment teamFragment = (TeamFragment) owner;
                EditText editText = (EditText) first;
                EditText editText2 = (EditText) second;
                EditText editText3 = (EditText) third;
                AlertDialog2 alertDialog2 = (AlertDialog2) fourth;
                String trim = CommonUtils.getTrimmedText(editText);
                String trim2 = CommonUtils.getTrimmedText(editText2);
                String trim3 = CommonUtils.getTrimmedText(editText3);
                String str4 = teamFragment.teamNameCache;
                String str5 = teamFragment.inviteCodeCache;
                // Only the third field is checked; a bad name puts an error on that field and
                // returns without dismissing, so the dialog stays open for correction.
                if (!TeamFragment.isValidName(trim3)) {
                    editText3.setError(teamFragment.getString(2131888336));
                    return;
                } else {
                    // The task gets the three field texts together with the fragment's cached team
                    // name and invite code, and the dialog is closed only after the task has been
                    // queued.
                    TeamFragment.runInBackground(new BackgroundTask(teamFragment, trim, trim2, trim3, str4, str5, (byte) 3));
                    alertDialog2.dismiss();
                    return;
                }
            }
            default: {
                ProductRecordFragment productRecordFragment = (ProductRecordFragment) owner;
                TextView textView = (TextView) first;
                Button button = (Button) second;
                Button button2 = (Button) third;
                ViewGroup viewGroup = (ViewGroup) fourth;
                // Only a running server is stopped and cleared, but the UI refresh below runs in
                // both cases, so clicking with no server still brings the controls in line with
                // serverRunning.
                ExportHttpHandler server = productRecordFragment.server;
                if (server != null) {
                    server.stop();
                    productRecordFragment.server = null;
                    productRecordFragment.serverRunning = false;
                }
                productRecordFragment.updateServerUi(textView, button, button2, viewGroup);
                return;
            }
        }
    }
}
