package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

/**
 * An analytics event of the network kit; the one being filled on this thread is current until
 * reset() is called.
 */
public class BaseReportData extends HianalyticsBaseData {
    private static final ThreadLocal<BaseReportData> CURRENT = new ThreadLocal<>();
    public final byte kind;

    public BaseReportData(byte kind) {
        this.kind = kind;
        put("kind", kind);
        CURRENT.set(this);
    }

    public static BaseReportData current() {
        return CURRENT.get();
    }

    public static void reset() {
        CURRENT.remove();
    }
}
