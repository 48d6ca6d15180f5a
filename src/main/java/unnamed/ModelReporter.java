package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.Map;

/** Sends the accuracy figures of a prediction model. */
public final class ModelReporter {
    private ModelReporter() {
    }

    public static void report(Map metrics) {
        HianalyticsHelper.getInstance().onEvent(metrics, "ai_model");
    }
}
