package unnamed;

import android.app.Activity;
import android.widget.Toast;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answer to adding items to the team's legacy watch (kind 20): the screen is told on its main
 * thread how many were added, or why it failed. Kind 21 is the personal notification test: its
 * button comes back and the outcome is shown. Built without arguments it is the app event queue:
 * the events waiting to be sent, one batch per access key.
 */
public final class BatchingCallback implements ErrorCallback2 {
    public final Object owner;
    public final byte kind;

    /** A list that holds one validation error and takes more. */
    public static List<String> newErrorList(String error) {
        List<String> errors = new ArrayList<>();
        errors.add(error);
        return errors;
    }

    public BatchingCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public BatchingCallback() {
        this(new HashMap<Object, EventBatch>(), (byte) 0);
    }

    /** The batch of the access key, made on first use. */
    public synchronized EventBatch stateFor(Object key) {
        HashMap<Object, EventBatch> batches = (HashMap<Object, EventBatch>) owner;
        EventBatch batch = batches.get(key);
        if (batch == null) {
            batch = new EventBatch();
            batches.put(key, batch);
        }
        return batch;
    }

    public synchronized int eventCount() {
        int count = 0;
        for (EventBatch batch : ((HashMap<Object, EventBatch>) owner).values()) {
            count += batch.size();
        }
        return count;
    }

    @Override
    public final void onResult(Map map) {
        if (kind == 21) {
            PersonalNotificationSettingsActivity screen = (PersonalNotificationSettingsActivity) owner;
            screen.runOnUiThread(() -> {
                screen.testButton.setEnabled(true);
                Toast.makeText(screen, R.string.team_notification_test_success, Toast.LENGTH_SHORT).show();
            });
            return;
        }
        ((Activity) owner).runOnUiThread(new TaskRunnable6(this, map, (byte) 8));
    }

    @Override
    public final void onError(String error) {
        if (kind == 21) {
            PersonalNotificationSettingsActivity screen = (PersonalNotificationSettingsActivity) owner;
            screen.runOnUiThread(() -> {
                screen.testButton.setEnabled(true);
                Toast.makeText(screen, error, Toast.LENGTH_LONG).show();
            });
            return;
        }
        ((Activity) owner).runOnUiThread(new TaskRunnable6(this, error, (byte) 9));
    }
}
