package unnamed;

import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.ParseCloud;

import java.util.HashMap;

/**
 * Work on the member screen that waits for the member session: kind 2 sends a test message to the
 * team webhook, the other kinds (1, 3, 4) load the member list again.
 */
public final class MemberManagementAction implements UserIdCallback {
    public final MemberManagementActivity activity;
    public final byte kind;

    public MemberManagementAction(MemberManagementActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onUserId(String userId) {
        if (kind == 2) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", activity.teamId);
            params.put("deviceId", activity.deviceId);
            params.put("userId", userId);
            RequestSigner.attachSignature(activity, params);
            ParseCloud.callFunctionInBackground("testTeamWebhookConfig", params, new TeamCredentialCallback(activity, (byte) 3));
            return;
        }
        new RefreshCallback(activity, (byte) 7).onUserId(userId);
    }
}
