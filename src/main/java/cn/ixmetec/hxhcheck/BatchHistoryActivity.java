/*
 * Screen that lists saved batch records and lets the user export them. onCreate wires up the
 * toolbar, a RecyclerView with its adapter, the product-batch accessor and the export column list,
 * registers a file picker, and then starts background work through AsyncTasks.run with two
 * BatchHistoryCallback variants. parseBatches turns a JSON array string into BatchSummary objects.
 * showExportDialog builds the dialog whose export button hands the chosen batches to
 * ExportClickListener.
 */
package cn.ixmetec.hxhcheck;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AsyncTasks;
import unnamed.BaseActivity;
import unnamed.BatchHistoryCallback;
import unnamed.BatchSummary;
import unnamed.ClickActionListener2;
import unnamed.ContentPickerContract;
import unnamed.CsvColumn;
import unnamed.DismissDialogListener;
import unnamed.ExportClickListener;
import unnamed.LegacyLoadCallback;
import unnamed.MemberListAdapter;
import unnamed.TypedDelegate;

public class BatchHistoryActivity extends BaseActivity {
    public static final int NO_FLAGS;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Each column pairs a key with a localized header. The keys are the same strings that
     * parseBatches reads from the JSON.
     */
    public ArrayList<CsvColumn> columns;
    public MemberListAdapter adapter;
    public TypedDelegate productBatchDao;
    public int currentMode = 1;
    public ArrayList<BatchSummary> pendingExport;
    public ActivityResultLauncher<String> filePickerLauncher;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity__batch_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbarAsActionBar(toolbar);
        if (getToolbarActionBar() != null) {
            getToolbarActionBar().setHomeAsUpShown(true);
            getToolbarActionBar().hideTitle();
        }
        toolbar.setNavigationOnClickListener(new ClickActionListener2(this, (byte) 1));
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MemberListAdapter((byte) 0);
        // The adapter gets an empty list before it is attached, so it has a list to read from as
        // soon as the RecyclerView binds it.
        adapter.items = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        AppDatabase db = AppDatabase.getInstance(this);
        productBatchDao = db.productBatchDao();
        columns = new ArrayList<>();
        columns.add(new CsvColumn("barcode", getString(R.string.barcode)));
        columns.add(new CsvColumn("productName", getString(R.string.product_name)));
        columns.add(new CsvColumn("specification", getString(R.string.specification)));
        columns.add(new CsvColumn("quantity", getString(R.string.quantity)));
        columns.add(new CsvColumn("area", getString(R.string.area)));
        columns.add(new CsvColumn("saveTime", getString(R.string.save_time)));

        ContentPickerContract filePickerContract = new ContentPickerContract("*/*");
        filePickerLauncher = (ActivityResultLauncher<String>) registerForActivityResult(filePickerContract, (ActivityResultCallback) new BatchHistoryCallback(this, (byte) 2));
        adapter.callback = new LegacyLoadCallback(this, (byte) 5);
        // Runs last, after the accessor, adapter and columns are set, so the callbacks can use
        // them. The two callbacks are the same class, told apart by the byte argument 0 or 1, and
        // the third argument is null.
        AsyncTasks.run(new BatchHistoryCallback(this, (byte) 0), new BatchHistoryCallback(this, (byte) 1), null);
    }

    public static ArrayList<BatchSummary> parseBatches(String json) {
        ArrayList<BatchSummary> batches = new ArrayList<>();
        // Null or empty input returns an empty list without calling the JSON parser.
        if (json == null || json.isEmpty()) {
            return batches;
        }
        try {
            JSONArray array = new JSONArray(json);
            // Missing fields fall back to empty strings or quantity 0. For example,
            // [{"barcode":"A1"}] yields one summary with barcode "A1", quantity 0 and every other
            // text field empty. The constructor takes quantity first.
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String barcode = obj.optString("barcode", "");
                String name = obj.optString("productName", "");
                String specification = obj.optString("specification", "");
                int quantity = obj.optInt("quantity", 0);
                String area = obj.optString("area", "");
                String saveTime = obj.optString("saveTime", "");
                batches.add(new BatchSummary(
                        quantity, barcode, name, specification, area, saveTime)
                );
            }
        } catch (JSONException e) {
            // A parse error ends the loop but keeps what was already read. If the second element
            // is not an object, the returned list holds just the first summary. If the whole
            // string is malformed, the list is empty.
            e.printStackTrace();
        }
        return batches;
    }

    public final void showExportDialog(ArrayList<BatchSummary> batches, boolean exportAll) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_HxhCheck_Dialog);
        View v = getLayoutInflater().inflate(R.layout.dialog_export, null);
        builder.setView(v);
        // The dialog is created before the buttons are wired because both listeners receive it.
        // The export listener also gets the medical and import radio buttons, the exportAll flag
        // and the batches.
        AlertDialog dialog = builder.create();
        AppCompatRadioButton rbStandard = v.findViewById(R.id.rbStandard);
        AppCompatRadioButton rbMedical = v.findViewById(R.id.rbMedical);
        AppCompatRadioButton rbImport = v.findViewById(R.id.rbImport);
        v.findViewById(R.id.btnCancel).setOnClickListener(new DismissDialogListener(dialog, (byte) 0));
        v.findViewById(R.id.btnExport).setOnClickListener(new ExportClickListener(this, rbMedical, rbImport, dialog, exportAll, batches));
        dialog.show();
    }

}
