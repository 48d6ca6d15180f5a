/*
 * Background job that posts a single notification when products are close to expiry. It does
 * nothing unless notifications_enabled in AlarmPrefs is on and, on Android 13 and later, the
 * POST_NOTIFICATIONS permission is granted. Otherwise it reads the day window from
 * ExpiryDaysConfig and queries the product DAO through DbTransactions: scoped to current_team_id
 * when one is stored, and through the offline task otherwise. Every path returns success, so
 * skipped or empty runs are not retried.
 */
package cn.ixmetec.hxhapp;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import unnamed.DbQueryTask;
import unnamed.DbTransactions;
import unnamed.ExpiryDaysConfig;
import unnamed.FragmentStore;
import unnamed.OfflineDatabaseTask;
import unnamed.PermissionRequester;

public class ExpiredProductWorker extends Worker {

    public ExpiredProductWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        Context context = getApplicationContext();

        // 第一重检查：通知开关是否已开启
        android.content.SharedPreferences alarmPrefs = context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
        // The flag defaults to false, so notifications stay off until it has been explicitly
        // turned on.
        if (!alarmPrefs.getBoolean("notifications_enabled", false)) {
            return Result.success();
        }

        // 第二重检查：Android 13+ 系统级通知权限是否已授予
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && PermissionRequester.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return Result.success();
        }

        // 查询即将过期的商品
        FragmentStore dao = AppDatabase.getInstance(context).productDao();
        int expiryDays = ExpiryDaysConfig.getDays(context);

        // Reads the app's default preference file, the packageName_preferences name, which is
        // where the current team id is stored.
        android.content.SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String teamId = prefs.getString("current_team_id", "");
        List soonExpiringProducts;
        if (teamId != null && !teamId.isEmpty()) {
            soonExpiringProducts = (List) DbTransactions.perform((AppDatabase_Impl) dao.source, true, false, new DbQueryTask(teamId, expiryDays, (byte) 0));
        } else {
            soonExpiringProducts = (List) DbTransactions.perform((AppDatabase_Impl) dao.source, true, false, new OfflineDatabaseTask(expiryDays, (byte) 4));
        }

        // An empty result posts nothing.
        if (!soonExpiringProducts.isEmpty()) {
            // 先确保通知通道已创建（幂等操作）
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // Creating a channel with an id that already exists does not duplicate it, so this
                // is repeated on every run.
                NotificationChannel channel = new NotificationChannel("alarm_channel_hxh", context.getString(R.string.alarm_notify_channel_name), NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(context.getString(R.string.alarm_notify_channel_desc));
                nm.createNotificationChannel(channel);
            }

            Intent notifyIntent = new Intent(context, MainActivity.class);
            // FLAG_IMMUTABLE is required for pending intents on newer Android versions.
            // FLAG_UPDATE_CURRENT reuses the same request-code-0 intent across runs.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alarm_channel_hxh");
            builder.setContentTitle(context.getString(R.string.alarm_notify_title));
            builder.setContentText(context.getString(R.string.alarm_notify_text,
                    soonExpiringProducts.size(), expiryDays));
            builder.setSmallIcon(2131689475);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            // Priority 1 is the high priority level, which applies on systems that use
            // per-notification priority instead of channel importance.
            builder.setPriority(1);
            builder.setShowWhen(true);
            builder.setNumber(soonExpiringProducts.size());

            // The fixed id 1 makes each run replace the previous notification instead of stacking
            // new ones.
            notificationManager.notify(1, builder.build());
        }

        return Result.success();
    }
}
