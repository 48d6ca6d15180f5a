/*
 * Exports the product table to a workbook in the background, then reports the result on the owning
 * backup screen. doInBackground reads every product row and deletes earlier backup files from the
 * app's files directory. It then either hands the rows to the activity's split exporter or writes
 * a single workbook. onPostExecute runs on the UI thread afterwards: it puts a record at the top
 * of the activity's list, updates the status text, and either reports where the output landed or
 * opens a share chooser for the file. The activity is held weakly, so both phases return early if
 * it has been collected.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.DataBackupActivity;
import cn.ixmetec.hxhapp.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DataExportTask extends AsyncTask<Void, Void, File> {
    /**
     * Held weakly so a running export does not keep a closed activity in memory; each phase reads
     * it again and stops on null.
     */
    public final WeakReference<DataBackupActivity> activityRef;
    /**
     * Decides how onPostExecute ends: false counts the output files and shows their location, true
     * offers the returned file to other apps through a chooser.
     */
    public boolean isExternalShare = false;

    public DataExportTask(DataBackupActivity activity) {
        activityRef = new WeakReference<>(activity);
        isExternalShare = false; // standard backup export
    }

    /**
     * Using this overload is what switches the task into share mode.
     */
    public DataExportTask(DataBackupActivity activity, int exportType) {
        activityRef = new WeakReference<>(activity);
        isExternalShare = true; // external share
    }

    @Override
    public final File doInBackground(Void... voids) {
        final DataBackupActivity activity = activityRef.get();
        // Without the activity there is no context for the database or the directory, so the task
        // yields null.
        if (activity == null) return null;
        try {
            AppDatabase db = AppDatabase.getInstance(activity);
            List products;
            
            // 使用新的方法获取所有数据
            try {
                products = db.productDao().queryAll();
            } catch (Exception e) {
                // 如果新方法失败，回退到旧方法
                android.util.Log.w("DataBackupActivity", "使用新查询方法失败，回退到旧方法: " + e.getMessage());
                // An exception from this fallback query reaches the outer catch, and the task
                // returns null.
                products = db.productDao().queryAllLegacy();
            }
            
            // 使用1,048,575行作为分割阈值
            final int MAX_ROWS_PER_FILE = 1048575;
            // Ceiling division gives the number of parts. For example, 2,500,000 rows give
            // (2,500,000 + 1,048,574) / 1,048,575 = 3, exactly 1,048,575 rows give 1, and 0 rows
            // give 0.
            int estimatedParts = (products.size() + MAX_ROWS_PER_FILE - 1) / MAX_ROWS_PER_FILE;
            
            File dir = activity.getFilesDir();
            // The external documents directory is used only when the internal files directory does
            // not exist.
            if (!dir.exists()) {
                dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            }
            
            // 删除该目录下所有旧的备份文件
            int mode = DataBackupActivity.DEFAULT_MODE;
            // Matching files are deleted before either write path runs, so they are gone even if
            // the write below throws; listFiles can return null, which the next check covers.
            File[] oldFiles = dir.listFiles(new BackupFileFilter((byte) 1));
            if (oldFiles != null) {
                for (File oldFile : oldFiles) {
                    oldFile.delete();
                }
            }
            
            // 如果数据量超过阈值，进行分割导出
            if (estimatedParts > 1) {
                // With more than one part, the activity's splitter does the writing, and the File
                // it returns is what onPostExecute reports or shares.
                return DataBackupActivity.splitAndExport(products, estimatedParts, dir);
            }
            
            // 单文件导出
            String suffix = new SimpleDateFormat("", Locale.getDefault())
                .format(new Date());
            String fileName = "" + suffix + "";
            File file = new File(dir, fileName);
            
            // Any exception from writing is logged by the outer catch, and the task then returns
            // null.
            DataBackupActivity.writeWorkbook(products, file);
            return file;
            
        } catch (Exception e) {
            Log.e("DataBackupActivity", "Error exporting data", e);
            return null;
        }
    }

    @Override
    public final void onPostExecute(File file) {
        final DataBackupActivity activity = activityRef.get();
        // Skips all UI work once the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) return;
        
        if (file != null) {
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date());
            
            BackupRecord record = new BackupRecord();
            record.title = activity.getString(R.string.data_export_record);
            record.time = timestamp;
            activity.records.add(0, record);
            
            if (activity.recordList.getAdapter() != null) {
                // Exactly one item is inserted at position 0, matching the record just added at
                // index 0 of the list.
                activity.recordList.getAdapter().notifyItemRangeInserted(0, 1);
            }
            
            activity.statusView.setText(activity.getString(R.string.last_export_status, timestamp));
            
            if (!isExternalShare) {
                // Count how many files were produced
                int exportedCount = 1;
                // The output files are counted by listing the returned file's parent directory for
                // names that contain a base name taken from the returned file's name.
                String folderUri = file.getParent();
                String baseName = file.getName();
                String lower2 = baseName.toLowerCase(Locale.ROOT);
                if (lower2.endsWith("")) baseName = CommonUtils.substringBetween(5, 0, baseName);
                else if (lower2.endsWith("")) baseName = CommonUtils.substringBetween(4, 0, baseName);
                // Strip a matching suffix after the last underscore for prefix matching
                int posTs = baseName.lastIndexOf('_');
                // The part after the last underscore is dropped only when that underscore sits
                // past index 5 and the part matches the pattern.
                if (posTs > 5 && baseName.substring(posTs + 1).matches("")) {
                    baseName = baseName.substring(0, posTs);
                }
                File[] outs = folderUri != null ? new File(folderUri).listFiles(new NameContainsFilter(baseName)) : null;
                // If the directory cannot be listed, the count stays 1 and the single-file message
                // is shown; more than one match is reported with the count and the folder.
                exportedCount = (outs != null) ? outs.length : 1;
                if (exportedCount > 1) {
                    // 多个备份文件已导出
                    ToastUtil.showInfo(activity, activity.getString(R.string.export_produced_files, exportedCount, folderUri));
                    return;
                }
            }
            
            // 单文件导出或外部分享
            if (!isExternalShare) {
                ToastUtil.showInfo(activity, activity.getString(R.string.export_success_at, file.getAbsolutePath()));
            } else {
                // 外部分享模式
                try {
                    // The authority is the package name plus ".provider" and must match the app's
                    // declared FileProvider; otherwise getUriForFile throws and the catch shows a
                    // share error.
                    Uri fileUri = FileProvider.getUriForFile(
                        activity,
                        activity.getApplicationContext().getPackageName() + ".provider",
                        file
                    );
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Setting ClipData as well as the read flag lets the URI permission reach the
                    // app picked in the chooser.
                    shareIntent.setClipData(ClipData.newRawUri("", fileUri));
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_dialog_title)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showError(activity, activity.getString(R.string.share_error, e.getMessage()));
                }
            }
        } else {
            // A null file stands for every failure in doInBackground, so only a generic failure
            // message can be shown here.
            ToastUtil.showError(activity, activity.getString(R.string.export_failed));
        }
    }
}
