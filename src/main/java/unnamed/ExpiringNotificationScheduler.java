package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.AlarmReceiver;
import cn.ixmetec.hxhapp.ExpiredProductWorker;

import java.util.Calendar;
import java.util.Set;

public abstract class ExpiringNotificationScheduler {

    private static final String ALARM_PREFS_NAME = "AlarmPrefs";
    private static final String KEY_ALARM_HOUR = "alarm_hour";
    private static final String KEY_ALARM_MINUTE = "alarm_minute";
    private static final int DEFAULT_ALARM_HOUR = 8;
    private static final int DEFAULT_ALARM_MINUTE = 30;
    private static final String EXPIRING_NOTIFICATION_WORK_TAG = "expiring_notification_check";

    public static void scheduleExpiringCheck(Context context) {
        Context appContext = context.getApplicationContext();
        cancelAlarm(appContext);

        SharedPreferences prefs = appContext.getSharedPreferences(ALARM_PREFS_NAME, Context.MODE_PRIVATE);
        int hour = prefs.getInt(KEY_ALARM_HOUR, DEFAULT_ALARM_HOUR);
        int minute = prefs.getInt(KEY_ALARM_MINUTE, DEFAULT_ALARM_MINUTE);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long now = System.currentTimeMillis();
        if (cal.getTimeInMillis() <= now) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        long initialDelay = Math.max(0L, cal.getTimeInMillis() - now);

        RequestBuilder requestBuilder = new WorkerRequestBuilder(ExpiredProductWorker.class, (byte) 1);
        WorkSpecData spec = (WorkSpecData) requestBuilder.spec;
        // Repeat every six hours; the flex window is clamped between five minutes and the interval
        spec.intervalDuration = 21600000L;
        spec.flexDuration = RangeUtils.coerceIn(21600000L, 300000L, 21600000L);

        if (initialDelay > 0L) {
            ((WorkSpecData) requestBuilder.spec).initialDelay = initialDelay;
            if (Long.MAX_VALUE - System.currentTimeMillis() <= ((WorkSpecData) requestBuilder.spec).initialDelay) {
                Checks.failArgument("The given initial delay is too large and will cause an overflow!");
                return;
            }
        }

        ((Set) requestBuilder.tags).add(EXPIRING_NOTIFICATION_WORK_TAG);

        PeriodicRequest periodicRequest = (PeriodicRequest) requestBuilder.build();
        WorkScheduler workManager = WorkScheduler.getInstance(appContext);
        WorkTracer tracer = (WorkTracer) workManager.configuration.tracer;
        OrderedExecutor executor = (OrderedExecutor) workManager.taskExecutor.serialExecutor;
        OperationLauncher.launch(tracer, "enqueueUniquePeriodic_expiring_notification_check", executor,
                new CompositeTask(workManager, periodicRequest, (byte) 12));
    }

    public static void cancelExpiringCheck(Context context) {
        Context appContext = context.getApplicationContext();
        cancelAlarm(appContext);
        
        WorkScheduler workManager = WorkScheduler.getInstance(appContext);
        WorkTracer tracer = (WorkTracer) workManager.configuration.tracer;
        OrderedExecutor executor = (OrderedExecutor) workManager.taskExecutor.serialExecutor;
        OperationLauncher.launch(tracer, "CancelWorkByName_expiring_notification_check", executor,
                new WorkManagerAction(workManager, (byte) 0));
    }

    public static void cancelAlarm(Context context) {
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = new Intent(appContext, AlarmReceiver.class);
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
