/*
 * Calls the cloud functions behind the team legacy watch and team notification screens. Each
 * public method builds the teamId and deviceId map with params and adds any extra field. It then
 * passes the map to call, which signs it and runs the named function in the background. Errors
 * reach the callback as the exception's message. Answers are cast to Map and handed on, except in
 * deleteItem, which follows a successful delete by reloading the summary.
 */
package unnamed;

import android.content.Context;

import cn.ixmetec.hxhapp.parse.RequestSigner;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Map;

/**
 * The team notification calls to the cloud: the legacy watch state, its summary and switch, the
 * webhook config, the reminder status and the test reminder. Each call carries the team and device
 * and is signed; answers come back as the function's map.
 */
public final class LegacyWatchLoader {

    public static void load(Context context, String teamId, String deviceId, ErrorCallback2 callback) {
        call(context, "getTeamLegacyWatch", params(teamId, deviceId), (result, e) -> {
            if (e != null) {
                callback.onError(e.getMessage());
            } else {
                callback.onResult((Map) result);
            }
        });
    }

    public static void loadSummary(Context context, String teamId, String deviceId, MultiTypeHolder callback) {
        call(context, "getTeamLegacyWatchSummary", params(teamId, deviceId), (result, e) -> {
            if (e != null) {
                callback.onError(e.getMessage());
            } else {
                callback.onMapReceived((Map) result);
            }
        });
    }

    /**
     * On success the caller never sees the delete's own answer: the same callback goes to
     * loadSummary, so it gets the refreshed summary or the reload's error.
     */
    public static void deleteItem(Context context, String teamId, String deviceId, String objectId, MultiTypeHolder callback) {
        HashMap<String, Object> params = params(teamId, deviceId);
        params.put("objectId", objectId);
        call(context, "deleteTeamLegacyWatchItem", params, (result, e) -> {
            if (e != null) {
                callback.onError(e.getMessage());
            } else {
                loadSummary(context, teamId, deviceId, callback);
            }
        });
    }

    public static void updateWatch(Context context, String teamId, String deviceId, boolean enabled, MapResultCallback callback) {
        HashMap<String, Object> params = params(teamId, deviceId);
        params.put("enabled", enabled);
        call(context, "setTeamLegacyWatch", params, (result, e) -> {
            if (e != null) {
                callback.onError(e.getMessage());
            } else {
                callback.onMapReceived((Map) result);
            }
        });
    }

    /**
     * Unlike the other calls, the answer is not unwrapped here: a NotificationCallbackHandler of
     * kind 5, built around the binder and activity, is the FunctionCallback and gets the result
     * and exception as they come.
     */
    public static void loadConfig(BaseActivity activity, String teamId, String deviceId, ServiceBinder binder) {
        call(activity, "getTeamWebhookConfig", params(teamId, deviceId), new NotificationCallbackHandler(binder, activity, (byte) 5));
    }

    public static void loadReminderStatus(Context context, String teamId, String deviceId, MapResultCallback callback) {
        call(context, "getTeamReminderStatus", params(teamId, deviceId), (result, e) -> {
            if (e != null) {
                callback.onError(e.getMessage());
            } else {
                callback.onMapReceived((Map) result);
            }
        });
    }

    public static void sendTestNotification(Context context, String teamId, String deviceId, boolean showFeedback, ErrorCallback2 callback) {
        call(context, "sendTeamReminderTest", params(teamId, deviceId), (result, e) -> {
            if (e != null) {
                callback.onError(e.getMessage());
            } else {
                callback.onResult((Map) result);
            }
        });
    }

    /**
     * A new map on each call, because callers add their own keys to it and call hands it to the
     * signer.
     */
    public static HashMap<String, Object> params(String teamId, String deviceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("deviceId", deviceId);
        return params;
    }

    public static void call(Context context, String function, HashMap<String, Object> params, FunctionCallback<Object> callback) {
        // Signing comes before the call so the map the cloud function receives already carries
        // whatever the signer attached.
        RequestSigner.attachSignature(context, params);
        ParseCloud.callFunctionInBackground(function, params, callback);
    }
}
