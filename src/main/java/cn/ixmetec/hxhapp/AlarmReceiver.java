package cn.ixmetec.hxhapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ListUtils;
import unnamed.c02;
import unnamed.mk5;
import unnamed.mo3;
import unnamed.no3;
import unnamed.uk5;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        uk5 workManager = uk5.a(context);
        no3 workRequest = (no3) new mo3(ExpiredProductWorker.class, (byte) 0).e();
        // Each alarm enqueues one ExpiredProductWorker run under the name "expired_product_check"
        // with the REPLACE policy, so repeated alarms don't pile up checks.
        new mk5(workManager, "expired_product_check", c02.REPLACE, ListUtils.singletonList(workRequest), 0).a();
    }
}
