package unnamed;

import android.os.AsyncTask;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ViewBatchesActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes the loaded batches of the batch list to a file in the app's files folder: built without
 * a progress dialog it writes CSV; with one it replaces the earlier spreadsheet exports by a new
 * XLSX and closes the dialog when done. The user is told where the file went.
 */
public final class DeletionScheduler extends AsyncTask<List, Void, File> {
    public final WeakReference<ViewBatchesActivity> activityRef;
    public final ConnectionFinder progress;

    public DeletionScheduler(ViewBatchesActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.progress = null;
    }

    public DeletionScheduler(ViewBatchesActivity activity, ConnectionFinder progress) {
        this.activityRef = new WeakReference<>(activity);
        this.progress = progress;
    }

    @Override
    public final File doInBackground(List... lists) {
        ViewBatchesActivity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        File dir = activity.getFilesDir();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        if (progress == null) {
            File csvFile = new File(dir, "商品记录表_" + stamp + ".csv");
            activity.exportCsv(lists[0], csvFile);
            return csvFile.exists() ? csvFile : null;
        }
        ViewBatchesActivity.deleteExportFiles(dir);
        File xlsxFile = new File(dir, "商品记录表_" + stamp + ".xlsx");
        try {
            activity.exportXlsx(lists[0], xlsxFile);
            return xlsxFile;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(File file) {
        if (progress != null) {
            progress.runOnMainThread(new DialogTask(progress, (byte) 0));
        }
        ViewBatchesActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (file == null) {
            ToastUtil.show(activity, activity.getString(R.string.export_failed));
        } else {
            ToastUtil.show(activity, activity.getString(R.string.export_success_at, file.getAbsolutePath()));
        }
    }
}
