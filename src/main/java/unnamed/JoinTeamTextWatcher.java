/*
 * Attached to the dialog's fields, this watcher rechecks all three inputs after every edit and
 * sets the fragment's join button from canSubmit's answer. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Enables the join-team dialog's confirm button while team name, invite code and nickname pass
 * the fragment's input check.
 */
public final class JoinTeamTextWatcher implements TextWatcher {
    public final TeamFragment fragment;
    public final EditText teamName;
    public final EditText inviteCode;
    public final EditText nickname;

    public JoinTeamTextWatcher(TeamFragment fragment, EditText teamName, EditText inviteCode, EditText nickname) {
        this.fragment = fragment;
        this.teamName = teamName;
        this.inviteCode = inviteCode;
        this.nickname = nickname;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // While the fragment has no join button yet, the edit is ignored.
        if (fragment.btnJoin != null) {
            // All three fields are read on each change, not only the edited one, so the button
            // always reflects the whole form.
            fragment.btnJoin.setEnabled(fragment.canSubmit(
                    CommonUtils.getTrimmedText(teamName), CommonUtils.getTrimmedText(inviteCode), CommonUtils.getTrimmedText(nickname)));
        }
    }
}
