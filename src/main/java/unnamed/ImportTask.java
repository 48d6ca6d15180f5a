/*
 * Imports a chosen file into the local database off the UI thread, showing a progress dialog.
 * onPreExecute builds the dialog, and doInBackground copies the Uri to a temporary file and
 * imports it. Its callbacks report progress through the static report methods, onProgressUpdate
 * moves the dialog, and onPostExecute finishes on the UI thread. Results and errors travel through
 * fields rather than the return value, which is always null.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.MainActivity;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ImportTask extends AsyncTask {
    public ConnectionFinder progressDialog;
    /**
     * Null unless the background import threw; then it holds the exception's message, or a fixed
     * fallback text when that message is null.
     */
    public String errorMessage;
    public ImportResult importResult;
    public final MainActivity activity;
    public final ProductSink dao;

    static {
        Pattern.compile("");
    }

    public ImportTask(MainActivity activity) {
        this.activity = activity;
        this.dao = AppDatabase.getInstance(activity).totpAccountDao();
    }

    /**
     * publishProgress is protected in AsyncTask, so these static forwards let the import callbacks
     * in this package report progress. All three do the same thing.
     */
    public static void reportProgress(ImportTask task, Integer value) {
        task.publishProgress(new Integer[]{value});
    }

    public static void reportImportProgress(ImportTask task, Integer value) {
        task.publishProgress(new Integer[]{value});
    }

    public static void reportScanProgress(ImportTask task, Integer value) {
        task.publishProgress(new Integer[]{value});
    }

    @Override
    public final Object doInBackground(Object[] params) {
        final Uri[] array = (Uri[]) params;
        final ProductSink dao = this.dao;
        final Uri uri = array[0];
        File temp = null;
        try {
            final MainActivity activity = this.activity;
            temp = MainActivity.copyUriToTempFile(activity, uri);
            // The template importer runs first. A null result makes the row importers below run
            // instead, each with its own callback kind.
            final ImportResult importFile = CatalogTemplateImporter.importFile(temp, dao, new ImportCallback(this, (byte) 0));
            this.importResult = importFile;
            if (importFile == null) {
                if (temp.getName().toLowerCase(Locale.ROOT).endsWith("")) {
                    MainActivity.importXlsxRows(temp, dao, new ImportCallback(this, (byte) 1));
                }
                else {
                    MainActivity.importXlsRows(temp, dao, new ImportCallback(this, (byte) 2));
                }
            }
        }
        catch (final Exception ex) {
            Log.e("MainActivity", "", ex);
            this.errorMessage = ex.getMessage() != null ? ex.getMessage() : "文件格式异常";
        }
        finally {
            // The copied temporary file is removed whether the import worked or not.
            if (temp != null && temp.exists()) {
                temp.delete();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Object o) {
        super.onPostExecute((Void) o);
        this.progressDialog.notifyRetry();
        this.activity.runOnUiThread(new DeferredTask2(this, (byte) 0));
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        final ConnectionFinder progressDialog = new ConnectionFinder(this.activity, true);
        // Math.max(1, 100) is 100, so progress values are counted out of 100.
        progressDialog.maxProgress = Math.max(1, 100);
        progressDialog.setStatusText("正在导入数据...");
        progressDialog.dismissDialog();
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onProgressUpdate(final Object[] array) {
        final Integer[] array2 = (Integer[]) array;
        super.onProgressUpdate((Object[]) array2);
        // Only the first value of each update is used.
        this.progressDialog.setProgress(array2[0]);
    }
}
