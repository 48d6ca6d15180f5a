package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

import java.util.Arrays;
import java.util.List;

/** The analytics event of one request; extraKeys are the caller's extra fields that it carries. */
public final class RequestEventData extends HianalyticsBaseData {
    public static final List<String> extraKeys = Arrays.asList("trace_id");
}
