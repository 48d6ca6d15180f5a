package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Receives a team fetched after binding a member: a new invite code is stored on the team in the
 * background and then shown on the team screen.
 */
public final class MemberCallback {
    public final ParseResultCallback owner;
    public final Team team;

    public MemberCallback(ParseResultCallback owner, Team team) {
        this.owner = owner;
        this.team = team;
    }

    public void onSuccess(Map teamData) {
        Object code = teamData.get("inviteCode");
        if (code instanceof String && !TextUtils.isEmpty((String) code)) {
            TeamFragment.runInBackground(new TaskRunnable5((Object) this, (Object) team, code, (byte) 17));
        }
    }
}
