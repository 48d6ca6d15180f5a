package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

/** What is measured of one web socket, reported as a websocket_request event. */
public final class WebSocketMetrics {
    public final HianalyticsBaseData baseData = new HianalyticsBaseData();
    public final ConnectionInfo context = new ConnectionInfo();
    public final AIPredictor aiPredictor = new AIPredictor();
    public final StringBuilder pingTime = new StringBuilder();
    public long websocketOpenTime;

    /** end - start, or 0 when either is unset or they are out of order. */
    public static long diff(long end, long start) {
        return (end <= 0 || start <= 0 || end < start) ? 0L : end - start;
    }
}
