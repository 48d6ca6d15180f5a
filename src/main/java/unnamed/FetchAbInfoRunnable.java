/*
 * A Runnable that asks the shared ABHelper instance to fetch A/B test info.
 */
package unnamed;

import com.huawei.hms.network.abtest.ABHelper;

public final class FetchAbInfoRunnable implements Runnable {
    @Override
    public void run() {
        ABHelper.getInstance().fetchABInfo();
    }
}
