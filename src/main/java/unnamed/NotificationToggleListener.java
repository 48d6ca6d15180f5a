/*
 * Reacts to the notifications switch on the settings screen. Turning it on requests the
 * notification permission where the platform needs it, then syncs state. Turning it off cancels
 * shown notifications, the repeating alarm and the expiring check, then stores the disabled flag
 * and shows a toast.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import cn.ixmetec.hxhapp.AlarmReceiver;
import cn.ixmetec.hxhapp.SettingsActivity;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NotificationToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingsActivity settings = this.activity;
        if(isChecked) {
            int[] table = SettingsActivity.DAY_OPTIONS;
            // POST_NOTIFICATIONS is a runtime permission only from API 33. The request code 6
            // identifies its result.
            if(Build.VERSION.SDK_INT >= 33) {
                String[] permissions = new String[1];
                permissions[0] = "android.permission.POST_NOTIFICATIONS";
                PermissionRequester.requestPermissions(settings, permissions, 6);
            }

            // Runs at once, without waiting for the permission result.
            settings.syncNotificationState();
        }
        else {
            int[] table = SettingsActivity.DAY_OPTIONS;
            new NotificationHelper(settings).manager.cancelAll();
            // 201326592 = FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            ((AlarmManager)settings.getSystemService("alarm")).cancel(PendingIntent.getBroadcast(settings, 515, new Intent(settings, AlarmReceiver.class), 201326592));
            ExpiringNotificationScheduler.cancelExpiringCheck(settings);
            SharedPreferences.Editor editor = settings.alarmPrefs.edit();
            editor.putBoolean("notifications_enabled", false);
            editor.apply();
            ToastUtil.show(settings, settings.getString(2131888019));
        }
    }
}
