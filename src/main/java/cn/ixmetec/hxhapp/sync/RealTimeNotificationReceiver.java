/*
 * Handles the app's real-time notification broadcast. It passes the type and message to
 * showNotification, which may show a toast, then broadcasts a data-refreshed intent within the
 * package so other components can reload.
 */
package cn.ixmetec.hxhapp.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import unnamed.NotificationToast;

public class RealTimeNotificationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored before any extras are read.
        if (intent == null || !"cn.ixmetec.hxhapp.ACTION_REAL_TIME_NOTIFICATION".equals(intent.getAction())) {
            return;
        }

        try {
            String type = intent.getStringExtra("notificationType");
            String operatorName = intent.getStringExtra("operatorName");
            String productName = intent.getStringExtra("productName");
            String change = intent.getStringExtra("quantity");
            String message = intent.getStringExtra("message");
            long timestamp = intent.getLongExtra("timestamp", 0);

            // showNotification catches its own exceptions, so the refresh broadcast below still
            // goes out even when no toast is shown.
            showNotification(context, type, message);

            Intent refreshIntent = new Intent("cn.ixmetec.hxhapp.ACTION_DATA_REFRESHED");
            // Delivery is limited to this app's package, and the refresh is sent for every type,
            // including product changes that show no toast.
            refreshIntent.setPackage(context.getPackageName());
            refreshIntent.putExtra("source", "real_time_notification");
            refreshIntent.putExtra("notificationType", type);
            refreshIntent.putExtra("timestamp", System.currentTimeMillis());
            context.sendBroadcast(refreshIntent);
        } catch (Exception e) {
        }
    }

    public static void showNotification(Context context, String type, String message) {
        try {
            String content;

            // A null type makes this string switch throw; the catch below absorbs it, so nothing
            // is shown.
            switch (type) {
                // Product changes only trigger a data refresh, no toast
                case "NEW_PRODUCT":
                case "PRODUCT_OPERATION":
                case "PRODUCT_UPDATED":
                case "PRODUCT_DELETED":
                    return;
                case "TEAM_MEMBER_CHANGED":
                    content = "👥 " + message;
                    break;
                case "IMPORTANT_ANNOUNCEMENT":
                    content = "📢 " + message;
                    break;
                default:
                    return;
            }

            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            // Posting through a main-looper Handler runs the toast runnable on the UI thread,
            // whatever thread calls this method.
            handler.post(new NotificationToast(context, content, (byte) 0));
        } catch (Exception e) {
        }
    }
}
