package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ixmetec.hxhapp.DataBackupActivity;
import cn.ixmetec.hxhapp.R;

/**
 * The buttons of the backup screen: 0 exports all batches to xlsx, 1 picks an Excel file to import
 * (request 3), 3 exports and shares, 5 redraws the list, 6 closes; delete (2) and clear (4) are not
 * offered yet and say so, as the list rows do.
 */
public final class BackupClickListener implements View.OnClickListener {

    public final DataBackupActivity activity;
    public final byte kind;

    public BackupClickListener(DataBackupActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                new DataExportTask(activity).execute();
                return;
            case 1: {
                activity.startActivityForResult(spreadsheetPicker(), 3);
                return;
            }
            case 3:
                new DataExportTask(activity, 1).execute();
                return;
            case 5:
                if (activity.recordList.getAdapter() != null) {
                    activity.recordList.getAdapter().notifyDataSetChanged();
                }
                return;
            case 6:
                activity.finish();
                return;
            default:
                ToastUtil.showInfo(activity, activity.getString(R.string.data_backup_feature_preparing));
        }
    }

    /** The system document picker, limited to Excel workbooks (.xls and .xlsx). */
    public static Intent spreadsheetPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
        return intent;
    }
}
