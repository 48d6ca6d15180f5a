/*
 * One callback object for the member screen that serves three listener interfaces; no method here
 * reads the kind byte. Pull to refresh reloads the members, onUserId asks for the team member
 * list, onCredentials requests a signed duplicate scan, and onStatus stores and shows the webhook
 * state.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.ParseCloud;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The member screen's refresh steps: kind 0 the pull to refresh, kind 5 takes the loaded webhook
 * status, kind 6 runs the manual duplicate scan with the administrator's credentials, kind 7 loads
 * the members once the session is ready.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener, UserIdCallback, CredentialsCallback {
    public final MemberManagementActivity activity;
    public final byte kind;

    public RefreshCallback(MemberManagementActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        activity.refreshMembers();
    }

    @Override
    public final void onUserId(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", activity.teamId);
        params.put("deviceId", activity.deviceId);
        params.put("userId", userId);
        // The reply goes to TeamCredentialCallback kind 0, while the duplicate scan below uses
        // kind 6 of the same callback.
        ParseCloud.callFunctionInBackground("getTeamMembers", params, new TeamCredentialCallback(activity, (byte) 0));
    }

    @Override
    public final void onCredentials(String adminName, String adminPassword) {
        String userId = activity.getStoredUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", activity.teamId);
        params.put("deviceId", activity.deviceId);
        params.put("userId", userId);
        params.put("adminName", adminName);
        params.put("adminPassword", adminPassword);
        // The signer runs only after all five parameters are in the map, so it sees the complete
        // request.
        RequestSigner.attachSignature(activity, params);
        ParseCloud.callFunctionInBackground("runDuplicateScan", params, new TeamCredentialCallback(activity, (byte) 6));
    }

    public final void onStatus(JSONObject status) {
        activity.webhookConfig = status;
        activity.updateWebhookStatus(status);
        // The settings open only while the progress dialog is still up, so a status that arrives
        // later just updates the screen.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.showWebhookSettings(status);
        }
    }
}
