/*
 * Routes the outcome of Parse cloud function calls back to whoever requested them, using one
 * FunctionCallback class for many call sites. Each instance carries a type code fixed at
 * construction and two untyped references, target and extra, whose real classes depend on that
 * code. done picks a branch by type and casts them accordingly. In every branch a non-null
 * ParseException is reported to the requester; otherwise the result is unpacked and passed on, and
 * any exception thrown while doing so becomes an error message instead. The constructor must be
 * given a target and extra that match the type, or done throws ClassCastException before any try
 * block runs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public final class NotificationCallbackHandler implements FunctionCallback<Object> {

    /**
     * Selects the switch branch in done, and so also fixes which runtime classes target and extra
     * must have.
     */
    public final byte type;
    /**
     * Receiver of the outcome, such as an activity or a result callback. It is cast without a
     * check in done, so a mismatched object throws there.
     */
    public final Object target;
    /**
     * Role depends on type: a follow-up action in cases 0 and 1, otherwise the activity or Context
     * used to look up error strings.
     */
    public final Object extra;

    public NotificationCallbackHandler(Object target, Object extra, byte type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Every branch checks exception first and only touches result when it is null.
     */
    @Override
    public final void done(Object result, ParseException exception) {
        byte type = this.type;
        Object extra = this.extra;
        Object target = this.target;
        // type selects which cloud function call this callback was created for
        switch (type) {
            // Member management call whose follow-up Runnable runs only when the returned config
            // was read without error.
            case 0: {
                MemberManagementActivity activity = (MemberManagementActivity) target;
                Runnable runnable = (Runnable) extra;
                int mode = MemberManagementActivity.DEFAULT_MODE;

                if (exception != null) {
                    activity.resetSessionCache();
                    ToastUtil.show(activity, exception.getMessage());
                } else {
                    try {
                        activity.webhookConfig = MemberManagementActivity.getConfigObject(result);
                        activity.updateWebhookStatus(activity.webhookConfig);
                    } catch (Exception e) {
                        // If unpacking fails, the stored config is cleared, the status view is
                        // reset and a failure message is shown. The break then leaves the switch,
                        // so neither the success toast nor the runnable runs.
                        activity.webhookConfig = null;
                        activity.updateWebhookStatus(null);
                        activity.resetSessionCache();
                        ToastUtil.show(activity, activity.getString(2131888894));
                        break;
                    }
                    ToastUtil.show(activity, activity.getString(2131888693));
                    runnable.run();
                }
                break;
            }
            // Same flow as case 0, except that an unreadable result only clears the config. The
            // session cache is kept, and the success message and the CompletionAction still
            // follow.
            case 1: {
                MemberManagementActivity activity = (MemberManagementActivity) target;
                CompletionAction action = (CompletionAction) extra;
                int mode = MemberManagementActivity.DEFAULT_MODE;

                if (exception != null) {
                    activity.resetSessionCache();
                    ToastUtil.show(activity, exception.getMessage());
                } else {
                    try {
                        activity.webhookConfig = MemberManagementActivity.getConfigObject(result);
                        activity.updateWebhookStatus(activity.webhookConfig);
                    } catch (Exception ignored) {
                        activity.webhookConfig = null;
                        activity.updateWebhookStatus(null);
                    }
                    ToastUtil.show(activity, activity.getString(2131888743));
                    action.run();
                }
                break;
            }
            // Personal settings load. The result must be a Map whose "config" entry is itself a
            // Map, e.g. {config: {...}}. A non-Map at either level, or a null result, throws
            // inside the try and is reported via holder.onError.
            case 2: {
                MultiTypeHolder holder = (MultiTypeHolder) target;
                PersonalNotificationSettingsActivity activity = (PersonalNotificationSettingsActivity) extra;

                if (exception != null) {
                    Log.e("PersonalNotifHelper", "getConfig failed", exception);
                    holder.onError(exception.getMessage());
                } else {
                    try {
                        Map<String, Object> map = (Map) result;
                        Object configValue = map.get("config");
                        holder.applyPersonalSettings((Map<String, Object>) configValue);
                    } catch (Exception e) {
                        // The caught exception's message fills the string resource's single format
                        // argument.
                        holder.onError(activity.getString(2131888892, e.getMessage()));
                    }
                }
                break;
            }
            // Personal test-send. The whole result map goes to the callback, and extra serves only
            // as a Context for the fallback message.
            case 3: {
                BatchingCallback callback = (BatchingCallback) target;
                Context context = (Context) extra;

                if (exception != null) {
                    Log.e("PersonalNotifHelper", "testSend failed", exception);
                    callback.onError(exception.getMessage());
                } else {
                    try {
                        callback.onResult((Map<String, Object>) result);
                    } catch (Exception e) {
                        callback.onError(context.getString(2131888895, e.getMessage()));
                    }
                }
                break;
            }
            // Legacy snapshot browse. Unlike cases 2 and 5, a failure while handing over the
            // result reports a fixed string without the exception's message.
            case 4: {
                DiffListCallback callback = (DiffListCallback) target;
                TeamLegacyWatchActivity activity = (TeamLegacyWatchActivity) extra;

                if (exception != null) {
                    Log.e("TeamNotifHelper", "browseLegacySnapshot failed", exception);
                    callback.onError(exception.getMessage());
                } else {
                    try {
                        callback.onResult((Map<String, Object>) result);
                    } catch (Exception e) {
                        callback.onError(activity.getString(2131888894));
                    }
                }
                break;
            }
            // Team counterpart of case 2: a ServiceBinder receives the nested "config" map, and a
            // BaseActivity supplies the format string.
            case 5: {
                ServiceBinder binder = (ServiceBinder) target;
                BaseActivity activity = (BaseActivity) extra;

                if (exception != null) {
                    Log.e("TeamNotifHelper", "getConfig failed", exception);
                    binder.onError(exception.getMessage());
                } else {
                    try {
                        Map<String, Object> map = (Map) result;
                        Object configValue = map.get("config");
                        binder.applyConfig((Map<String, Object>) configValue);
                    } catch (Exception e) {
                        binder.onError(activity.getString(2131888892, e.getMessage()));
                    }
                }
                break;
            }
            // Team test-send. The activity comes from the callback's owner field rather than from
            // extra, so callback.owner must be a TeamNotificationSettingsActivity.
            case 6: {
                LegacyLoadCallback callback = (LegacyLoadCallback) target;
                TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) callback.owner;
                Context context = (Context) extra;

                if (exception != null) {
                    Log.e("TeamNotifHelper", "testSend failed", exception);
                    Object[] args = new Object[]{exception.getMessage()};
                    // Both failure paths re-enable the test button so the send can be retried.
                    // Each then shows the same notice format, filled with either the Parse message
                    // or a fixed string, plus a long toast.
                    activity.testButton.setEnabled(true);
                    activity.showNotice(activity.getString(2131888812, args));
                    Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        callback.onResult((Map<String, Object>) result);
                    } catch (Exception e) {
                        Object[] args = new Object[]{context.getString(2131888894)};
                        activity.testButton.setEnabled(true);
                        activity.showNotice(activity.getString(2131888812, args));
                        Toast.makeText(activity, context.getString(2131888894), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            // Adding legacy watch items, handled like case 4 but with a BatchingCallback as
            // target.
            case 7: {
                BatchingCallback callback = (BatchingCallback) target;
                TeamLegacyWatchActivity activity = (TeamLegacyWatchActivity) extra;

                if (exception != null) {
                    Log.e("TeamNotifHelper", "addLegacyWatchItems failed", exception);
                    callback.onError(exception.getMessage());
                } else {
                    try {
                        callback.onResult((Map<String, Object>) result);
                    } catch (Exception e) {
                        callback.onError(activity.getString(2131888894));
                    }
                }
                break;
            }
            // Snapshot comparison. extra is a plain Context used only for the fallback error
            // string.
            case 8: {
                MapCallback registry = (MapCallback) target;
                Context context = (Context) extra;

                if (exception != null) {
                    Log.e("TeamNotifHelper", "compareLegacySnapshot failed", exception);
                    registry.onError(exception.getMessage());
                } else {
                    try {
                        registry.onResult((Map<String, Object>) result);
                    } catch (Exception e) {
                        registry.onError(context.getString(2131888894));
                    }
                }
                break;
            }
            // Removing legacy watch items. Any type outside 0 to 8, including negative byte
            // values, lands here, so target must then be an ErrorCallback2.
            default: {
                ErrorCallback2 errorCallback = (ErrorCallback2) target;
                Context context = (Context) extra;

                if (exception != null) {
                    Log.e("TeamNotifHelper", "removeLegacyWatchItems failed", exception);
                    errorCallback.onError(exception.getMessage());
                } else {
                    try {
                        errorCallback.onResult((Map<String, Object>) result);
                    } catch (Exception e) {
                        errorCallback.onError(context.getString(2131888894));
                    }
                }
                break;
            }
        }
    }
}
