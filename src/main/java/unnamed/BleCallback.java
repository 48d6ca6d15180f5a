package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import java.util.Map;

/**
 * A status listener built with a kind and the object it reports to. Kind 9 reports the LAN sync's
 * Bluetooth steps to its EnhancedLanSyncActivity; other activities get the text as a toast. Kind
 * 21 takes the team's round cut candidates to its TeamFragment; kind 22 takes the team's
 * notification config to its TeamNotificationSettingsActivity.
 */
public final class BleCallback implements MapCallback, ServiceBinder {
    public final Object target;
    public final byte kind;
    /** The team screen of kind 21, the same object as target. */
    public final Object fragment;

    public BleCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
        this.fragment = target;
    }

    @Override
    public void onResult(Map result) {
        if (kind == 21) {
            runOnTeamScreen(new ActionRunner(this, result, (byte) 23));
        }
    }

    @Override
    public void applyConfig(Map config) {
        TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) target;
        activity.runOnUiThread(() -> {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.showSettings(config);
        });
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 21:
                runOnTeamScreen(new ActionRunner(this, message, (byte) 24));
                return;
            case 22: {
                TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) target;
                activity.runOnUiThread(() -> {
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.showNotice(activity.getString(R.string.team_notification_error, message));
                });
                return;
            }
            default:
                report(message);
        }
    }

    /** Runs the step on the team screen's thread while it is attached; a detached screen drops it. */
    private void runOnTeamScreen(Runnable step) {
        Activity activity = ((Fragment) fragment).getActivity();
        if (activity != null) {
            activity.runOnUiThread(step);
        }
    }

    public void onSuccess(String message) {
        report(message);
    }

    public void onStatus(String message) {
        report(message);
    }

    private void report(String message) {
        if (target instanceof EnhancedLanSyncActivity) {
            EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) target;
            activity.runOnUiThread(() -> activity.showMessage(message));
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            activity.runOnUiThread(() -> ToastUtil.show(activity, message));
        }
    }
}
