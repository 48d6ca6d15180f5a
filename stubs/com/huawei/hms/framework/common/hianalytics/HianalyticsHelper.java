package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the Huawei analytics reporter: reporting is off, so events are only logged. */
public class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnableReport(Context context) {
        return false;
    }

    public boolean isEnableReportNoSeed(Context context) {
        return false;
    }

    public boolean inRate() {
        return false;
    }

    public void onEvent(Map<String, String> data) {
        onEvent(data, "");
    }

    public void onEvent(Map<String, String> data, String eventId) {
        Log.v("HianalyticsHelper", eventId + " " + data);
    }

    public void onEvent(Map<String, String> data, String eventId, int type) {
        onEvent(data, eventId);
    }

    public void executeReportHa(HianalyticsBaseData data, String eventId) {
        onEvent(data.get(), eventId);
    }

    public void reportException(Throwable error, String eventId) {
        Log.v("HianalyticsHelper", eventId, error);
    }
}
