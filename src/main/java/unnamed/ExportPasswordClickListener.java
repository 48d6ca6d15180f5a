/*
 * Handles dialog clicks for importing a catalog from a zip archive. Kind 0 reads the password
 * typed in the dialog and clears cached HXHcommodity spreadsheets. It then extracts the archive
 * into the cache directory and passes the catalog file it finds to a FileImportRunnable on the UI
 * thread. Any other kind deletes the archive and signals a retry on the progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import cn.ixmetec.hxhapp.MainActivity;

import java.io.File;
import java.util.regex.Pattern;

public final
class ExportPasswordClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final File file;
    public final MainActivity activity;

    public ExportPasswordClickListener(MainActivity mainActivity, File file, byte b5) {
        this.kind = b5;
        this.activity = mainActivity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i11) {
        switch (this.kind) {
            case 0:
                Pattern patternCompile = MainActivity.quantityPattern;
                EditText editText = (EditText) ((AlertDialog) dialogInterface).findViewById(android.R.id.input);
                File fileFile = this.file;
                MainActivity mainActivity = this.activity;
                // Without the input field no password can be read, so the flow signals a retry
                // instead of extracting.
                if (editText == null) {
                    mainActivity.progressDialog.notifyRetry();
                    return;
                }
                String string = editText.getText().toString();
                try {
                    mainActivity.deleteCacheFile("HXHcommodity.xls");
                    mainActivity.deleteCacheFile("HXHcommodity.xlsx");
                    net.lingala.zip4j.ZipFile zipFileReader = new net.lingala.zip4j.ZipFile(fileFile);
                    // The password is set only when the archive is encrypted; a plain archive
                    // extracts without it.
                    if (zipFileReader.isEncrypted()) {
                        zipFileReader.setPassword(string.toCharArray());
                    }
                    zipFileReader.extractAll(mainActivity.getCacheDir().getAbsolutePath());
                    File fileFindCachedCatalogFile = mainActivity.findCachedCatalogFile();
                    // When no catalog is found, the archive is deleted at once and ActivityTask
                    // with code 17 runs on the UI thread.
                    if (fileFindCachedCatalogFile == null) {
                        fileFile.delete();
                        mainActivity.runOnUiThread(new ActivityTask(mainActivity, (byte) 17));
                        return;
                    } else {
                        // On success the archive deletion is posted to the main looper 300 ms
                        // ahead, and the import task is then queued on the UI thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeleteFileRunnable(fileFile, (byte) 1), 300L);
                        mainActivity.runOnUiThread(new FileImportRunnable(mainActivity, fileFindCachedCatalogFile, (byte) 0));
                        return;
                    }
                } catch (net.lingala.zip4j.exception.ZipException e) {
                    // A ZipException, such as a wrong password, hands the archive itself to
                    // FileImportRunnable kind 1. The archive is not deleted on this path.
                    mainActivity.runOnUiThread(new FileImportRunnable(mainActivity, fileFile, (byte) 1));
                    return;
                }
            default:
                Pattern patternCompile2 = MainActivity.quantityPattern;
                this.file.delete();
                this.activity.progressDialog.notifyRetry();
                return;
        }
    }
}
