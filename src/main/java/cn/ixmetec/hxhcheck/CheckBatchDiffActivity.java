/*
 * Screen showing the differences computed for one inventory snapshot, whose id comes from the
 * "snapshot_id" intent extra. onCreate wires up the toolbar, labels, list, export button, a
 * diff-type radio group and a search box, then starts a BatchDiffTask with two DiffExportTask
 * variants through AsyncTasks. applyFilters narrows the loaded diffResult by the selected type and
 * search text, then pushes the result into the adapter through a computed DiffUpdate. It does
 * nothing until diffResult is set.
 */
package cn.ixmetec.hxhcheck;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActivityClickListener;
import unnamed.AdapterDataTask;
import unnamed.ArchiveRepository;
import unnamed.AsyncTasks;
import unnamed.BaseActivity;
import unnamed.BatchDiffTask;
import unnamed.BatchSummary;
import unnamed.DiffCalculator;
import unnamed.DiffExportTask;
import unnamed.DiffItem;
import unnamed.DiffProductAdapter;
import unnamed.DiffResult;
import unnamed.DiffTypeListener;
import unnamed.DiffUpdate;
import unnamed.MultiTextWatcher;
import unnamed.StringUtil;
import unnamed.SyncRequest;
import unnamed.TypedDelegate;

public class CheckBatchDiffActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    public ArchiveRepository inventorySnapshotDao;
    public TypedDelegate productBatchDao;

    public SyncRequest snapshotLoader;

    public TextView countLabel;
    public TextView totalLabel;
    public TextView emptyView;
    public EditText searchInput;

    public DiffProductAdapter adapter;

    /**
     * Null until loading finishes; applyFilters returns early while it is null.
     */
    public DiffResult diffResult;
    /**
     * "all" turns off the type filter. Any other value must equal an item's type exactly for the
     * item to be kept.
     */
    public String filterType = "all";
    /**
     * Reused across filter passes: it is cleared at the start of each applyFilters call and
     * refilled with that pass's matches.
     */
    public final ArrayList<DiffItem> filteredItems = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity__check_batch_diff);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbarAsActionBar(toolbar);
        if (getToolbarActionBar() != null) {
            getToolbarActionBar().setHomeAsUpShown(true);
            getToolbarActionBar().hideTitle();
        }
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, (byte) 0));
        AppDatabase db = AppDatabase.getInstance(this);
        inventorySnapshotDao = db.inventorySnapshotDao();
        productBatchDao = db.productBatchDao();

        countLabel = findViewById(R.id.countLabel);
        totalLabel = findViewById(R.id.totalLabel);
        emptyView = findViewById(R.id.emptyView);
        searchInput = findViewById(R.id.searchInput);

        RecyclerView recyclerView = findViewById(R.id.diffRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiffProductAdapter((byte) 0);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.exportButton).setOnClickListener(new ActivityClickListener(this, (byte) 1));

        RadioGroup radioGroup = findViewById(R.id.diffTypeRadioGroup);
        radioGroup.setOnCheckedChangeListener(new DiffTypeListener(this, (byte) 0));

        searchInput.addTextChangedListener(new MultiTextWatcher(this, (byte) 1));
        // -1 is used when the extra is absent.
        long snapshotId = getIntent().getLongExtra("snapshot_id", -1);
        AsyncTasks.run(new BatchDiffTask(this, snapshotId, (byte) 2), new DiffExportTask(this, (byte) 0), new DiffExportTask(this, (byte) 1));

    }

    public final void applyFilters() {
        if (diffResult == null) {
            return;
        }
        filteredItems.clear();
        DiffResult currentResult = diffResult;
        String query = searchInput.getText().toString();
        ArrayList<DiffItem> matches = new ArrayList<>();
        String type = StringUtil.normalize(filterType);
        // If normalizing leaves an empty type, no type filter is applied.
        if (type.isEmpty()) {
            type = "all";
        }
        // The keyword and every searched field are lowercased with the same locale, so matching
        // ignores case: keyword "ab" matches barcode "XAB12". An empty keyword skips the text
        // test, leaving only the type filter.
        String keyword = StringUtil.normalize(query).toLowerCase(Locale.CHINA);
        for (DiffItem item : (ArrayList<DiffItem>) currentResult.items) {
            if (!"all".equals(type) && !type.equals(item.type)) {
                continue;
            }
            if (!keyword.isEmpty()) {
                // Prefer the target side of the diff, fall back to the source side
                BatchSummary summary = item.target;
                if (summary == null) {
                    summary = item.source;
                }
                // With a keyword set, an item with neither side present cannot match and is
                // dropped. Only barcode, product name, specification and save time are searched;
                // area and quantity are not.
                if (summary == null) {
                    continue;
                }
                Locale locale = Locale.CHINA;
                if (!StringUtil.normalize(summary.barcode).toLowerCase(locale).contains(keyword)
                        && !StringUtil.normalize(summary.productName).toLowerCase(locale).contains(keyword)
                        && !StringUtil.normalize(summary.specification).toLowerCase(locale).contains(keyword)
                        && !StringUtil.normalize(summary.saveTime).toLowerCase(locale).contains(keyword)) {
                    continue;
                }
            }
            matches.add(item);
        }
        filteredItems.addAll(matches);
        DiffProductAdapter adapter = this.adapter;
        ArrayList items = adapter.items;
        ArrayList newItems = filteredItems != null ? new ArrayList<>(filteredItems) : new ArrayList<>();
        // The diff is computed while adapter.items still holds the old list, so it must run before
        // the items are replaced. The copy keeps the adapter from sharing filteredItems, which is
        // cleared on the next pass.
        DiffUpdate update = DiffCalculator.calculate(new AdapterDataTask(adapter, newItems, (byte) 1));
        items.clear();
        items.addAll(newItems);
        update.dispatchTo(adapter);
        // The empty view shows whenever nothing passes the filters, including when diffResult
        // itself has no items.
        emptyView.setVisibility(filteredItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
