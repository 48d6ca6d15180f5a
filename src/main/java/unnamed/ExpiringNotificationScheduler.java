/*
 * Schedules and cancels a recurring check run by ExpiredProductWorker, with the first run aligned
 * to a time of day stored in shared preferences. Both scheduling and cancelling first remove any
 * AlarmManager broadcast aimed at AlarmReceiver, so only the WorkManager job remains. The job is
 * unique by its tag name, so scheduling again updates the existing job rather than adding a second
 * one.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import cn.ixmetec.hxhapp.AlarmReceiver;
import cn.ixmetec.hxhapp.ExpiredProductWorker;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public abstract class ExpiringNotificationScheduler {

    private static final String ALARM_PREFS_NAME = "AlarmPrefs";
    private static final String KEY_ALARM_HOUR = "alarm_hour";
    private static final String KEY_ALARM_MINUTE = "alarm_minute";
    private static final int DEFAULT_ALARM_HOUR = 8;
    private static final int DEFAULT_ALARM_MINUTE = 30;
    private static final String EXPIRING_NOTIFICATION_WORK_TAG = "expiring_notification_check";

    public static void scheduleExpiringCheck(Context context) {
        Context appContext = context.getApplicationContext();
        // Cancelling the alarm before enqueueing keeps the broadcast from firing alongside the
        // periodic work.
        cancelAlarm(appContext);

        SharedPreferences prefs = appContext.getSharedPreferences(ALARM_PREFS_NAME, Context.MODE_PRIVATE);
        // Without saved values the first run targets 08:30.
        int hour = prefs.getInt(KEY_ALARM_HOUR, DEFAULT_ALARM_HOUR);
        int minute = prefs.getInt(KEY_ALARM_MINUTE, DEFAULT_ALARM_MINUTE);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long now = System.currentTimeMillis();
        // A target at or before now moves to the same time tomorrow; for example, scheduling at
        // 09:00 with the default 08:30 gives a delay of 23.5 hours, while scheduling at 07:00
        // gives 1.5 hours.
        if (cal.getTimeInMillis() <= now) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Clamping keeps the delay non-negative whatever the calendar arithmetic produced.
        long initialDelay = Math.max(0L, cal.getTimeInMillis() - now);

        // Repeat every six hours; WorkManager clamps the flex window between five minutes and the
        // interval.
        PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(ExpiredProductWorker.class,
                21600000L, TimeUnit.MILLISECONDS, 21600000L, TimeUnit.MILLISECONDS);

        // The builder rejects a delay that would overflow the schedule time.
        if (initialDelay > 0L) {
            requestBuilder.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS);
        }

        requestBuilder.addTag(EXPIRING_NOTIFICATION_WORK_TAG);

        // UPDATE keeps a single job under this unique name and applies the new request to it, so
        // repeated calls never stack jobs.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(EXPIRING_NOTIFICATION_WORK_TAG,
                ExistingPeriodicWorkPolicy.UPDATE, requestBuilder.build());
    }

    public static void cancelExpiringCheck(Context context) {
        Context appContext = context.getApplicationContext();
        cancelAlarm(appContext);
        
        // Cancels by the same unique name used when enqueueing.
        WorkManager.getInstance(appContext).cancelUniqueWork(EXPIRING_NOTIFICATION_WORK_TAG);
    }

    public static void cancelAlarm(Context context) {
        // A null context is ignored, so callers need not check first.
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = new Intent(appContext, AlarmReceiver.class);
            // cancel removes only an alarm whose PendingIntent matches this one, meaning request
            // code 515 and an equivalent Intent aimed at AlarmReceiver.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                appContext,
                515,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
            alarmManager.cancel(pendingIntent);
        }
    }
}
