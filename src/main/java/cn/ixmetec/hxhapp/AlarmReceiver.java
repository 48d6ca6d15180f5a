/*
 * Turns an alarm broadcast into a one-off WorkManager run of ExpiredProductWorker. The run is
 * queued under the unique name "expired_product_check" with REPLACE, so a new alarm takes the
 * place of any run still pending under that name.
 */
package cn.ixmetec.hxhapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ExpiredProductWorker.class).build();
        workManager.enqueueUniqueWork("expired_product_check", ExistingWorkPolicy.REPLACE, workRequest);
    }
}
