package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Hands the outcome of the work started for an intent back to whoever sent the intent. */
public interface ResultForwarder {
    void forward(Intent intent, Task result);
}
