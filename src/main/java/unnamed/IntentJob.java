package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to a service, and the task finished once the service is done with it. */
public final class IntentJob {
    public final Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public IntentJob(Intent intent) {
        this.intent = intent;
    }
}
