/*
 * Builds the parameters of the saveTeamWebhookConfig cloud function from the values given at
 * construction and the user id it is called with. It then signs them and calls the function in the
 * background. The cloud result goes to a NotificationCallbackHandler that holds onSuccess, so
 * onSuccess is not run here.
 */
package unnamed;

import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.ParseCloud;

import java.util.HashMap;

/**
 * Saves the team webhook settings entered on the member screen once the member session is ready;
 * blank url and secret keep the stored ones.
 */
public final class WebhookSaveCallback implements UserIdCallback {
    public final MemberManagementActivity activity;
    public final boolean enabled;
    public final String url;
    public final int expiringDays;
    public final boolean remindExpired;
    public final boolean remindExpiring;
    public final String provider;
    public final String secret;
    public final Runnable onSuccess;

    public WebhookSaveCallback(MemberManagementActivity activity, boolean enabled, String url, int expiringDays,
                               boolean remindExpired, boolean remindExpiring, String provider, String secret, Runnable onSuccess) {
        this.activity = activity;
        this.enabled = enabled;
        this.url = url;
        this.expiringDays = expiringDays;
        this.remindExpired = remindExpired;
        this.remindExpiring = remindExpiring;
        this.provider = provider;
        this.secret = secret;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onUserId(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", activity.teamId);
        params.put("deviceId", activity.deviceId);
        params.put("userId", userId);
        params.put("provider", provider);
        // A url that is null or only whitespace leaves the webhookUrl key out of the map instead
        // of sending an empty value. Otherwise the url is sent trimmed, so "  abc  " goes as
        // "abc".
        if (url != null && !url.trim().isEmpty()) {
            params.put("webhookUrl", url.trim());
        }
        // The secret follows the same rule: it is left out when blank and trimmed when present.
        if (secret != null && !secret.trim().isEmpty()) {
            params.put("secret", secret.trim());
        }
        params.put("enabled", enabled);
        params.put("expiringDays", expiringDays);
        params.put("remindExpired", remindExpired);
        params.put("remindExpiring", remindExpiring);
        // Signing is called only after the map is complete, so the signer sees every parameter
        // that is sent.
        RequestSigner.attachSignature(activity, params);
        ParseCloud.callFunctionInBackground("saveTeamWebhookConfig", params, new NotificationCallbackHandler(activity, onSuccess, (byte) 0));
    }
}
