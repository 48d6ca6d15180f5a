/*
 * Handles the confirm tap of the export format dialog. It maps the checked radio button to an
 * ExportWriter format code and stores that code and the batches on the activity. It then closes
 * the dialog and launches the file picker with a suggested name whose extension matches the
 * format.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

import cn.ixmetec.hxhcheck.BatchHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Export button of the batch history format dialog: takes the chosen format, closes the dialog
 * and asks where the export file of the given batches is written.
 */
public final class ExportClickListener implements View.OnClickListener {
    public final BatchHistoryActivity activity;
    public final RadioButton medicalButton;
    public final RadioButton importButton;
    public final AlertDialog dialog;
    public final boolean exportAll;
    public final ArrayList<BatchSummary> batches;

    public ExportClickListener(BatchHistoryActivity activity, RadioButton medicalButton, RadioButton importButton, AlertDialog dialog, boolean exportAll, ArrayList<BatchSummary> batches) {
        this.activity = activity;
        this.medicalButton = medicalButton;
        this.importButton = importButton;
        this.dialog = dialog;
        this.exportAll = exportAll;
        this.batches = batches;
    }

    @Override
    public final void onClick(View view) {
        // The medical button gives 2 (JSON) and the import button gives 3 (XLSX). With neither
        // checked the code is 1, which ExportWriter writes as CSV.
        int format = this.medicalButton.isChecked() ? 2 : this.importButton.isChecked() ? 3 : 1;
        this.activity.currentMode = format;
        this.dialog.dismiss();
        this.activity.pendingExport = this.batches;
        // The name is a fixed prefix, the current local time as yyyyMMdd_HHmmss, and the extension
        // for the format; format 3 ends it in .xlsx.
        String name = "\u76d8\u70b9\u5546\u54c1\u6570\u636e_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ExportWriter.extensionFor(format);
        this.activity.filePickerLauncher.launch(name);
    }
}
