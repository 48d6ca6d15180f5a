package unnamed;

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
            DiffExportTask.shareWorkbook(fragment.requireActivity(), file, fragment.getString(2131886344));
        } catch (IOException e) {
            Notices.showError(fragment.requireView(), fragment.getString(2131886471, e.getMessage()));
        }
    }
}
