package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Receives the retail figures of the report dialog's range: shared as a workbook at once when
 * share is set, else kept on the fragment while the user picks where the workbook is saved.
 */
public final class DateRangeCallback implements SuccessCallback {
    public final ExpenseEntryFragment fragment;
    public final boolean share;
    public final String start;
    public final String end;

    public DateRangeCallback(ExpenseEntryFragment fragment, boolean share, String start, String end, boolean unused) {
        this.fragment = fragment;
        this.share = share;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onSuccess(Object result) {
        ExportData data = (ExportData) result;
        String name = "retail_report_" + start.substring(0, 10) + "_" + end.substring(0, 10) + ".xlsx";
        if (!share) {
            fragment.importHandler = data;
            fragment.exportLauncher.launch(name);
            return;
        }
        try {
            File file = new File(fragment.requireContext().getCacheDir(), name);
            ExcelWriter.writeWorkbook(file, data.totalCount, data.totalAmount, data.saleAmount, data.saleCount, data.paidAmount, data.paidCount, data.saleList, data.paymentList, data.expenseList);
            Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireActivity().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setClipData(ClipData.newRawUri(null, uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(2131886344)));
        } catch (IOException e) {
            Notices.showError(fragment.requireView(), fragment.getString(2131886471, e.getMessage()));
        }
    }
}
