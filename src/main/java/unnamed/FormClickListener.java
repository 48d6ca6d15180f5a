/*
 * Click handler for a team form whose mode byte picks between two actions. Mode 0 disables the
 * button, shows a status text and hands tag, form and button to a TaskRunner2 run in the
 * background. Any other mode reads four trimmed inputs, validates them in order and, if they pass,
 * disables the button, shows a status text and starts an AccountUpdateTask with all four values.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class FormClickListener implements View.OnClickListener {
    public final byte mode;
    public final TeamFragment host;
    public final ServiceClient form;
    public final String tag;
    public final Button button;

    public FormClickListener(TeamFragment team, ServiceClient form, String tag, Button button, byte mode) {
        this.mode = mode;
        this.host = team;
        this.form = form;
        this.tag = tag;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                View target = this.button;
                // In mode 0 the button may be null, so it is disabled only when present.
                if (target != null) {
                    target.setEnabled(false);
                }
                TeamFragment team = this.host;
                String msg = team.getString(2131888514);
                ServiceClient form = this.form;
                team.setStatusText(form, msg, false);
                TeamFragment.runInBackground(new TaskRunner2(team, tag, form, button, (byte) 19));
                return;
            default:
                ServiceClient form2 = this.form;
                String name = CommonUtils.getTrimmedText((EditText) form2.input1);
                String oldPwd = CommonUtils.getTrimmedText((EditText) form2.input2);
                String newPwd = CommonUtils.getTrimmedText((EditText) form2.input3);
                String confirmPwd = CommonUtils.getTrimmedText((EditText) form2.input4);
                TeamFragment team2 = this.host;
                // With the second, third and fourth inputs all empty there is nothing to submit,
                // so only a status text is shown. Otherwise the checks run in order and stop at
                // the first failure, setting an error on that field; an empty field skips its
                // check, and the fourth field is checked with isValidName rather than
                // isValidPassword.
                if (oldPwd.isEmpty() && newPwd.isEmpty() && confirmPwd.isEmpty()) {
                    team2.setStatusText(form2, team2.getString(2131888518), true);
                } else if (!oldPwd.isEmpty() && !TeamFragment.isValidPassword(oldPwd)) {
                    ((EditText) form2.input2).setError(team2.getString(2131888519));
                } else if (!newPwd.isEmpty() && !TeamFragment.isValidPassword(newPwd)) {
                    ((EditText) form2.input3).setError(team2.getString(2131888494));
                } else if (!confirmPwd.isEmpty() && !TeamFragment.isValidName(confirmPwd)) {
                    ((EditText) form2.input4).setError(team2.getString(2131888493));
                } else {
                    // This branch calls the button without a null check, so this mode needs a
                    // non-null button.
                    Button btn = this.button;
                    btn.setEnabled(false);
                    team2.setStatusText(form2, team2.getString(2131888517), false);
                    TeamFragment.runInBackground(new AccountUpdateTask(team2, tag, name, oldPwd, newPwd, confirmPwd, form2, btn));
                }
                return;
        }
    }
}
