package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;

/** Follow-up work of the network kit's tasks; kind 14 reports the timings of the kit's start. */
public final class ExecutorPosterDispatcher5 implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object data;

    public ExecutorPosterDispatcher5(byte kind, Object owner, Object data, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        HianalyticsHelper.getInstance().onEvent(((LinkedHashMapPack) data).getAll(), "networkkit_init");
    }
}
