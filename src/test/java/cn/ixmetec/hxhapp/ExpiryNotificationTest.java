/*
 * Fills a fresh database with three batches that expire 1, 5 and 40 days from today, fires the
 * expiry alarm receiver directly, and waits for the unique WorkManager job it enqueues to finish
 * successfully. It then reads the notification posted with id 1, expects its count to be 2 and
 * expects the alarm channel. A count of 2 means the 40-day batch must fall outside the window the
 * check uses.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FragmentStore;
import unnamed.InventoryItem;

/** The expiry alarm runs the check through WorkManager, which notifies of the batches near expiry. */
@RunWith(RobolectricTestRunner.class)
public class ExpiryNotificationTest {

    @Test
    public void alarmNotifiesOfTheBatchesExpiringWithinTheDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Posting notifications is a runtime permission from API 33 on, so it is granted before
        // the alarm fires, together with the enabled flag in the alarm preferences below.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.getSharedPreferences("AlarmPrefs", 0).edit().putBoolean("notifications_enabled", true).commit();
        // The app opens its database once a process; each test is a fresh install.
        AppDatabase.INSTANCE = null;
        FragmentStore dao = AppDatabase.getInstance(app).productDao();
        // The rows are written on a worker thread, and get() blocks until all three exist before
        // the receiver runs.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int days : new int[] {1, 5, 40}) {
                dao.insertEntity(new InventoryItem("690", "Milk", "2024-01-01", 12, "月", LocalDate.now().plusDays(days).toString(), "是", 1, "A", "其他"));
            }
            return null;
        }).get();

        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        // This allows up to 600 rounds of 50 ms, about 30 seconds, and each round first runs
        // pending main-looper messages. If the job never finishes, the loop just ends and the
        // notification checks below fail instead.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("expired_product_check").get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
                break;
            }
            Thread.sleep(50);
        }

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(notification);
        assertEquals(2, notification.number);
        assertEquals("alarm_channel_hxh", notification.getChannelId());
    }
}
