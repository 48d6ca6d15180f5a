/*
 * Background task with two modes chosen by taskType. In mode 0 it downloads the URL in source into
 * the File in payload, then tells the DownloadListener in target on success. In mode 1 it saves
 * the batch list in payload into the AppDatabase in target inside one transaction. Failures go
 * through ErrorReporter2, and once this task is in reportedObjects each mode-0 step returns early.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.ViewBatchesActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Set;

public final class DownloadTask extends AsyncTask {
    public final byte taskType;
    public Object target;
    public Object source;
    public Serializable payload;

    /**
     * Returns true when the copy looks complete, false on any Exception, and null when the task is
     * already reported or a non-Exception Throwable was reported here.
     */
    public Boolean download() {
        if (ErrorReporter2.reportedObjects.contains(this)) {
            return null;
        }
        try {
            try {
                URL url = new URL((String)this.source);
                URLConnection conn = url.openConnection();
                // The length comes from one connection while the bytes are read from a second
                // connection opened by openStream; -1 means the server sent no length.
                int contentLength = conn.getContentLength();

                DataInputStream stream = new DataInputStream(url.openStream());

                DataOutputStream fos;
                try {
                    fos = new DataOutputStream(new FileOutputStream((File)payload));
                } catch (Exception e) {
                    // If the output file cannot be opened, the input stream is closed before the
                    // exception reaches the outer catch, which returns false.
                    stream.close();
                    throw e;
                }

                byte[] buffer = new byte[8192];
                long total = 0;
                try {
                    int read;
                    while ((read = stream.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                        total += read;
                    }
                    fos.flush();
                } finally {
                    stream.close();
                    fos.close();
                }

                // An unknown length counts as success; with length 10000, reading 10000 bytes
                // gives true and reading 8192 gives false.
                return contentLength < 0 || total >= contentLength;
            } catch (Exception ignored2)
            {
                return false;
            }
        } catch (Throwable throwable) {
            ErrorReporter2.reportError(this, throwable);
            return null;
        }
    }

    @Override
    public final Object doInBackground(Object[] ignored) {
        switch (this.taskType) {
            case 0: {
                Boolean result = null;
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        // A params array that is not a String[] fails this cast, and the error is
                        // reported with a null result.
                        String[] stringArray = (String[])ignored;
                        result = download();
                    } catch (Throwable throwable) {
                        ErrorReporter2.reportError(this, throwable);
                    }
                }
                return result;
            }
        }

        Void[] voidArray = (Void[])ignored;
        AppDatabase db = (AppDatabase)this.target;
        ArrayList batchData = (ArrayList)this.payload;
        // Mode 1 returns null once the transaction has run, so onPostExecute falls through to the
        // default behaviour.
        BatchSaveTask transactionTask = new BatchSaveTask(this, db, batchData);
        db.runInTransaction((java.util.concurrent.Callable<Object>) new TransactionRunnable(transactionTask, (byte) 16));
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0: {
                Set reported = ErrorReporter2.reportedObjects;
                // Checked again because the task may have been reported while running in the
                // background.
                if (!reported.contains(this)) {
                    try {
                        Boolean success = (Boolean)result;
                        if (!reported.contains(this)) {
                            try {
                                // The listener is called only for true; false leaves it silent,
                                // and a null here would fail unboxing and be reported.
                                if (success) {
                                    ((DownloadListener)this.target).onDownloadComplete((File)this.payload);
                                }
                            } catch (Throwable throwable) {
                                ErrorReporter2.reportError(this, throwable);
                            }
                        }
                    } catch (Throwable throwable) {
                        ErrorReporter2.reportError(this, throwable);
                    }
                }
                return;
            }
            default:
                super.onPostExecute(result);
        }
    }

    /**
     * Mode 0 leaves target, source and payload null, and download casts source to String and
     * payload to File, so the caller must set them before execute.
     */
    public DownloadTask() {
        super();
        this.taskType = 0;
    }

    /**
     * Mode 1 keeps the activity in source, the database in target and the batch list in payload.
     */
    public DownloadTask(ViewBatchesActivity act, AppDatabase db, ArrayList batchData) {
        super();
        this.taskType = 1;
        this.target = db;
        this.payload = batchData;
        this.source = act;
    }
}
