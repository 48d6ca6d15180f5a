/*
 * Reports a finished job's result code to its driver. sendResult writes the job into a fresh
 * Bundle with RuleFactory.encode, then calls jobFinished with the code and that bundle. A
 * RemoteException from the driver is logged under FJD.JobService instead of being thrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.firebase.jobdispatcher.GooglePlayReceiver;

public final class JobResultSender {
    public final JobCallback driver;
    public final JobRequest job;
    public final long jobId;

    public JobResultSender(JobRequest job, JobCallback driver, long jobId) {
        this.job = job;
        this.driver = driver;
        this.jobId = jobId;
    }

    public final void sendResult(int i) {
        try {
            BundleCoder coder = GooglePlayReceiver.g;
            Bundle bundle = new Bundle();
            RuleFactory.encode(this.job, bundle);
            this.driver.jobFinished(i, bundle);
        } catch (RemoteException e) {
            Log.e("FJD.JobService", "Failed to send result to driver", e);
        }
    }
}
