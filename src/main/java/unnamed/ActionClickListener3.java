/*
 * Handles clicks for several fragment flows, chosen by the kind byte set at construction: running
 * or prompting an item action, querying expenses for a date range, picking an export format, and
 * confirming the export field order. first, second and third hold per-kind values that onClick
 * casts back, so each constructor must pass the types its branch expects. The export flow spans
 * two instances. The kind-2 click stores the chosen mode, shows a reorderable field list, and
 * gives its copy button a new kind-3 listener carrying the same flag and item list. That kind-3
 * click saves the field order, then either writes and shares the file or opens the file picker.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

import cn.ixmetec.hxhapp.R;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ActionClickListener3 implements View.OnClickListener
{
    /**
     * Branch selector for onClick: 0, 1 and 2 have their own cases, and any other value, such as
     * the 3 set by the adapter constructor, runs the export step.
     */
    public final byte kind;
    public final androidx.fragment.app.Fragment owner;
    /**
     * Untyped payloads whose meaning depends on kind: for kind 1 they are the dialog, start
     * Calendar and end Calendar, and for kind 2 the RadioGroup, dialog and item list.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For kind 0, true runs processItem at once; for kind 1 it is handed to DateRangeCallback; for
     * kinds 2 and 3, true writes and shares a file and false opens the file picker.
     */
    public final boolean flag;

    /**
     * Builds the export-step listener (kind 3) that serves as the copy button handler in the field
     * order dialog.
     */
    public ActionClickListener3(ProductRecordFragment owner, MemberListAdapter first, AlertDialog second,
                                boolean flag, List third)
    {
        this.kind = 3;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * General constructor: the caller supplies kind, and the arguments must match the casts in
     * that kind's branch or onClick throws ClassCastException.
     */
    public ActionClickListener3(androidx.fragment.app.Fragment owner, KeyEvent.Callback first, Object second,
                                Object third, boolean flag, byte kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * Item-action listener (kind 0); the Context only hosts the input dialog.
     */
    public ActionClickListener3(ItemFragment owner, boolean flag, String first, String second, Context third)
    {
        this.kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View v)
    {
        ItemFragment fragment;
        String name;
        String sku;
        Context context;

        // kind: 0 item action, 1 date range query, 2 export format choice, otherwise field order and export
        switch (kind) {
            case 0:
                fragment = (ItemFragment) owner;
                name = (String) first;
                sku = (String) second;
                context = (Context) third;

                // With flag set, the item is processed at once with an empty string and false.
                // Otherwise the user is asked for input first, and TaggedTask kind 1 receives the
                // name and sku.
                if (flag) {
                    fragment.processItem(name, sku, "", false);
                    return;
                }
                ViewFactory.showInputDialog(
                        context,
                        fragment.o(2131886932),
                        fragment.o(2131886940),
                        null,
                        true,
                        fragment.o(2131886941),
                        new TaggedTask(fragment, name, sku, (byte) 1));
                return;
            case 1:
                ExpenseEntryFragment expenseFragment = (ExpenseEntryFragment) owner;
                AlertDialog dialog = (AlertDialog) first;
                Calendar start = (Calendar) second;
                Calendar end = (Calendar) third;
                DecimalFormat decimalFormat = ExpenseEntryFragment.DECIMAL_FORMAT;

                // The date dialog is closed before the query starts.
                dialog.dismiss();
                Date startTime = start.getTime();
                // Both bounds use the same 24-hour pattern with seconds in the default locale, and
                // the same two strings go to both the task and the callback, so they describe the
                // same range.
                String startStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(startTime);
                Date endTime = end.getTime();
                String endStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(endTime);
                AsyncTasks.execute(
                        new TaggedTask(expenseFragment, startStr, endStr, (byte) 15),
                        new DateRangeCallback(expenseFragment, flag, startStr, endStr, false),
                        new TaskCallback(expenseFragment, (byte) 12));
                return;
            case 2:
                ProductRecordFragment rdFragment = (ProductRecordFragment) owner;
                RadioGroup rg = (RadioGroup) first;
                AlertDialog pickModeDialog = (AlertDialog) second;
                List items = (List) third;

                int checkedId = rg.getCheckedRadioButtonId();
                // If no radio button is checked (getCheckedRadioButtonId returns -1) or some other
                // id is, mode keeps its earlier value.
                if (checkedId == R.id.radio_csv)           rdFragment.mode = 1;
                else if (checkedId == R.id.radio_json)     rdFragment.mode = 2;
                else if (checkedId == R.id.radio_excel)    rdFragment.mode = 3;

                pickModeDialog.dismiss();

                Context customContext = rdFragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        customContext, 2131953223);

                View customView = rdFragment.getLayoutInflater().inflate(2131492932, null);
                builder.setView(customView);
                AlertDialog copyDialog = builder.create();

                RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.fields_list);
                Button saveBtn = (Button) customView.findViewById(R.id.editInfoButton_save);
                Button copyBtn = (Button) customView.findViewById(R.id.editInfoButton_copy);

                recyclerView.setLayoutManager(new LinearLayoutManager(rdFragment.requireContext()));

                MemberListAdapter fieldAdapter = new MemberListAdapter((byte) 1);
                // The adapter edits a copy, so drags leave exportColumns untouched until the
                // kind-3 branch replaces it with the adapter's list.
                fieldAdapter.items = new ArrayList<Object>(rdFragment.exportColumns);
                recyclerView.setAdapter(fieldAdapter);

                // The touch helper is attached with a ReorderSwipeCallback over the same adapter,
                // and the adapter keeps the helper in host.
                ItemTouchHelper touchHelper = new ItemTouchHelper(new ReorderSwipeCallback(fieldAdapter));
                touchHelper.attachToRecyclerView(recyclerView);
                fieldAdapter.host = touchHelper;

                saveBtn.setOnClickListener(new DismissDialogListener(copyDialog, (byte) 4));
                // The copy button carries this click's flag and item list into the kind-3 branch
                // below.
                copyBtn.setOnClickListener(new ActionClickListener3(rdFragment, fieldAdapter, copyDialog, flag, items));

                copyDialog.show();
                return;
            default:
                ProductRecordFragment fragment2 = (ProductRecordFragment) owner;
                MemberListAdapter fieldAdapter2 = (MemberListAdapter) first;
                AlertDialog copyDialog2 = (AlertDialog) second;
                List copyList = (List) third;

                ArrayList selectedFields = (ArrayList) fieldAdapter2.items;
                // Copied again, so later edits to the adapter list do not change the saved column
                // order.
                fragment2.exportColumns = new ArrayList<>(selectedFields);

                copyDialog2.dismiss();

                if (flag) {
                    fragment2.showDuplicateToast(copyList);

                    // Output goes to an HXHcheck folder under the app's own external Downloads
                    // directory; mkdirs also creates any missing parents.
                    File downloadsDir = fragment2.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File exportDir = new File(downloadsDir, "HXHcheck");
                    if (!exportDir.exists()) exportDir.mkdirs();

                    Context loadingCtx = fragment2.requireContext();
                    AlertDialog loadingDialog = new AlertDialog.Builder(loadingCtx, 2131953223)
                            .setView(2131492936)
                            .setCancelable(false)
                            .create();
                    // The dialog is shown before findViewById because its content view only exists
                    // after show; the null check covers a layout without the hint view.
                    loadingDialog.show();

                    TextView tvHint = loadingDialog.findViewById(R.id.tv_loading_hint);
                    if (tvHint != null) tvHint.setText(fragment2.getString(2131886401));

                    try {
                        String ext = ExportWriter.extensionFor(fragment2.mode);
                        // Dots in the extension are escaped with a backslash before it is passed
                        // as the match string, so ".x" becomes "\.x".
                        ProductRecordFragment.deleteMatching(exportDir, "" + ext.replace(".", "\\."));

                        // The name is the current local time in ALTERNATE_FORMATTER's pattern plus
                        // the extension, so two exports formatted to the same instant get the same
                        // name.
                        String fileName = "" + DateTimeParser.ALTERNATE_FORMATTER.format(LocalDateTime.now()) + ext;
                        File exportFile = new File(exportDir, fileName);
                        ExportWriter.write(copyList, fragment2.exportColumns, exportFile, fragment2.mode);

                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType(ExportWriter.mimeTypeFor(fragment2.mode));
                        Uri fileUri = FileProvider.getUriForFile(fragment2.requireContext(), fragment2.requireActivity().getPackageName() + ".provider", exportFile);
                        shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                        // ClipData carries the same URI as the stream extra, so the receiving app
                        // gets it in both places.
                        shareIntent.setClipData(ClipData.newRawUri(null, fileUri));
                        shareIntent.addFlags(1);
                        fragment2.startActivity(Intent.createChooser(shareIntent, fragment2.getString(2131886344)));
                        // On success the loading dialog closes after the chooser starts; on
                        // IOException the catch closes it instead and then shows the exception
                        // message in an error dialog.
                        loadingDialog.dismiss();
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        String title = fragment2.getString(2131886514);
                        String msg = e.getMessage();
                        Context d = fragment2.requireContext();
                        new AlertDialog.Builder(d, 2131953223)
                                .setTitle(title).setMessage(msg)
                                .setPositiveButton(fragment2.getString(2131886641), null)
                                .show();
                    }

                } else {
                    fragment2.showDuplicateToast(copyList);
                    // The list is kept on the fragment because launch only takes the suggested
                    // file name.
                    fragment2.pendingItems = copyList;
                    String ext2 = ExportWriter.extensionFor(fragment2.mode);
                    String defaultFileName = "" + DateTimeParser.ALTERNATE_FORMATTER.format(LocalDateTime.now()) + ext2;
                    fragment2.filePicker.launch(defaultFileName);
                }
        }
    }
}
