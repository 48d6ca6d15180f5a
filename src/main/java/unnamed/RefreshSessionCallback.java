/*
 * Handles both steps of one lookup. onUserId sends the team, device and user ids to
 * getTeamWebhookConfig and registers this same object as the reply handler. done then parses the
 * result and passes it to the RefreshCallback.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;

/**
 * Loads the team's webhook status once the member session is ready and hands it to the status
 * callback; onReady runs when the answer is in, whatever it is.
 */
public final class RefreshSessionCallback implements UserIdCallback, FunctionCallback<Object> {
    public final MemberManagementActivity activity;
    public final Runnable onReady;
    public final boolean showStatus;
    public final RefreshCallback onStatus;

    public RefreshSessionCallback(MemberManagementActivity activity, Runnable onReady, boolean showStatus, RefreshCallback onStatus) {
        this.activity = activity;
        this.onReady = onReady;
        this.showStatus = showStatus;
        this.onStatus = onStatus;
    }

    @Override
    public final void onUserId(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", activity.teamId);
        params.put("deviceId", activity.deviceId);
        params.put("userId", userId);
        ParseCloud.callFunctionInBackground("getTeamWebhookConfig", params, this);
    }

    @Override
    public final void done(Object result, ParseException e) {
        try {
            // On error the session cache is reset, and a toast appears only when showStatus is
            // true, so a silent load fails quietly.
            if (e != null) {
                activity.resetSessionCache();
                if (showStatus) {
                    ToastUtil.show(activity, e.getMessage());
                }
                return;
            }
            try {
                onStatus.onStatus(MemberManagementActivity.getConfigObject(result));
            } catch (Exception parseError) {
                if (showStatus) {
                    ToastUtil.show(activity, activity.getString(R.string.common_operation_failed));
                }
            }
        } finally {
            // onReady runs on every path, including the early return on error.
            onReady.run();
        }
    }
}
