package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.ixmetec.hxhcheck.BatchHistoryActivity;

/**
 * Small steps of the check screens, chosen by kind: 2 reloads the batch history list once a
 * batch is deleted, 3 takes a picked date into its owner, 28 loads the stored inventory snapshots
 * when the main screen starts.
 */
public final class ActionListener2 implements Function2, Runnable, DateCallback {
    public final Object target;
    public final byte kind;

    public ActionListener2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((ArchiveRepository) target).getAll();
    }

    @Override
    public void run() {
        BatchHistoryActivity activity = (BatchHistoryActivity) ((LegacyLoadCallback) target).owner;
        AsyncTasks.run(new BatchHistoryCallback(activity, (byte) 0), new BatchHistoryCallback(activity, (byte) 1), null);
    }

    @Override
    public void setText2(String date) {
        DateEntryOwner owner = (DateEntryOwner) target;
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            if (parsed != null) {
                owner.selectedDate = parsed.getTime();
            }
        } catch (ParseException ignored) {
        }
    }
}
