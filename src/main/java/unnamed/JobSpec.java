package unnamed;

import android.os.Bundle;

/** What the job dispatcher needs to know of a job: who runs it, when, how often and how it retries. */
public interface JobSpec {
    String getTag();

    String getService();

    JobTrigger getTrigger();

    boolean isRecurring();

    int getRetryCount();

    int[] getConstraints();

    Bundle getExtras();

    BackoffConfig getRetryPolicy();

    boolean isReplaceCurrent();
}
