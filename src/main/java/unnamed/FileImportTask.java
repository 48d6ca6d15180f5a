/*
 * Imports a product file on a background thread while a progress dialog is shown. doInBackground
 * tries the catalog template importer first. When that yields null, it picks the xlsx or xls row
 * importer by whether the file is a zip. Each importer gets an IntConsumerAdapter bound to this
 * task. Any exception is logged and its message kept in errorMessage. onPostExecute then runs the
 * UI follow-up, and it calls the callback only when no error was recorded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.MainActivity;

import java.io.File;
import java.util.regex.Pattern;

public final class FileImportTask extends AsyncTask<String, Integer, Void> {

    public final ProductSink database;
    public final Context context;
    public ConnectionFinder progressDialog;
    public String errorMessage;
    public final Deletable callback;
    public ImportResult parseResult;

    static {
        Pattern.compile("");
    }

    /**
     * The DAO is fetched once, from AppDatabase.getInstance(context). The context is later cast to
     * Activity, so it must be one.
     */
    public FileImportTask(Context context, Deletable productListCallback) {
        this.context = context;
        this.callback = productListCallback;
        this.database = AppDatabase.getInstance(context).totpAccountDao();
    }

    /**
     * publishProgress is protected in AsyncTask. These three identical static wrappers expose it
     * for a given task.
     */
    public static void publishProgressValue(FileImportTask task, Integer value) {
        task.publishProgress(new Integer[]{value});
    }

    public static void publishProgressUpdate(FileImportTask task, Integer value) {
        task.publishProgress(new Integer[]{value});
    }

    public static void publishProgressStep(FileImportTask task, Integer value) {
        task.publishProgress(new Integer[]{value});
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ConnectionFinder(context, true);
        // Math.max(1, 100) always evaluates to 100, so the dialog's maximum is 100.
        progressDialog.maxProgress = Math.max(1, 100);
        progressDialog.setStatusText("正在导入数据...");
        progressDialog.dismissDialog();
    }

    @Override
    public final void onProgressUpdate(Integer[] params) {
        super.onProgressUpdate(params);
        // Only the first value of each progress batch reaches the dialog.
        progressDialog.setProgress(params[0]);
    }

    @Override
    public final Void doInBackground(String[] paramsList) {
        FileImportTask self = this;
        // Only the first argument is read, as the file path.
        String paramList = paramsList[0];

        try {
            File file = new File(paramList);
            // Falls back to the spreadsheet importers when the catalog template does not match
            if ((self.parseResult = CatalogTemplateImporter.importFile(file, database, new IntConsumerAdapter(this, (byte) 0))) == null) {

                // A file that isZipFile accepts goes to the xlsx reader. Anything else goes to the
                // xls reader.
                if (MainActivity.isZipFile(file)) {
                    MainActivity.importXlsxRows(file, database, new IntConsumerAdapter(this, (byte) 1));
                } else {
                    MainActivity.importXlsRows(file, database, new IntConsumerAdapter(this, (byte) 2));
                }

            }
            return null;
        } catch (Exception exception) {
            Log.e("MainActivity", "", exception);
            // A null message is replaced by a fixed fallback text. This keeps errorMessage
            // non-null after any failure, which the success check in onPostExecute depends on.
            self.errorMessage = exception.getMessage() != null ? exception.getMessage() : "文件格式异常";


        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);

        // The dialog is notified and the deferred UI task is posted whether or not the import
        // failed.
        progressDialog.notifyRetry();

        FileImportTask task = this;
        ((Activity) context).runOnUiThread(new DeferredTask2(this, (byte) 1));
        // The callback fires only after a successful import.
        if (task.errorMessage == null) {
            task.callback.deleteFile();
            return;
        }

    }



}
