/*
 * Shows the entries of one statistics round's diff result and filters them by diff type and by a
 * search keyword. onCreate reads the round id, scope type and team id from the intent, wires the
 * views and listeners, then queues a DiffTask on the activity's single-thread executor.
 * applyFilter rebuilds the adapter's list from roundResult, using scopeFilter and the current
 * search text. It does nothing until roundResult has been set, so it is safe to call before
 * loading ends.
 */
package cn.ixmetec.hxhapp;

import unnamed.DiffResult;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActionClickListener;
import unnamed.ArchiveRepository;
import unnamed.BaseActivity;
import unnamed.BatchDraft;
import unnamed.DiffProductAdapter;
import unnamed.DiffTask;
import unnamed.DiffTypeListener;
import unnamed.InventoryItem;
import unnamed.MultiTextWatcher;
import unnamed.ProductData;
import unnamed.SyncRecord;
import unnamed.ToastUtil;

/**
 * 批次统计差异列表，支持按类型和关键字筛选。
 */
public class ProductBatchRoundDiffActivity extends BaseActivity {

    public static final int defaultCode = 0;

    public String roundId;
    public String scopeType;
    public String teamId;
    /**
     * Starts as "all"; applyFilter treats any value other than new, missing or changed as all.
     */
    public String scopeFilter = "all";

    public ArchiveRepository dataHelper;
    /**
     * Runs background tasks one at a time, in submission order; onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DiffResult roundResult;
    public DiffProductAdapter roundAdapter;
    public SyncRecord syncRecord;

    public TextView summaryText;
    public TextView diffText;
    public TextView emptyView;
    public EditText searchInput;
    /**
     * Holds the last filter output and is replaced by a new list on each applyFilter run.
     */
    public ArrayList filteredRounds = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_diff_activity);
        roundId = getIntent().getStringExtra("round_id");
        scopeType = getIntent().getStringExtra("scope_type");
        teamId = getIntent().getStringExtra("team_id");
        // A round id is required; without one the screen shows a toast and closes, returning
        // before any view or task is set up.
        if (roundId == null) {
            ToastUtil.show(this, getString(R.string.product_batch_round_not_found));
            finish();
            return;
        }
        // A missing scope type falls back to "LOCAL" and a missing team id to an empty string, so
        // later code need not test them for null.
        if (scopeType == null) {
            scopeType = "LOCAL";
        }
        if (teamId == null) {
            teamId = "";
        }

        dataHelper = new ArchiveRepository(this);
        roundAdapter = new DiffProductAdapter((byte) 2);
        RecyclerView rv = (RecyclerView) findViewById(R.id.diff_products);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(roundAdapter);
        summaryText = (TextView) findViewById(R.id.diff_summary);
        diffText = (TextView) findViewById(R.id.diff_text);
        emptyView = (TextView) findViewById(R.id.diff_empty);
        searchInput = (EditText) findViewById(R.id.diff_search);

        findViewById(R.id.btn_back).setOnClickListener(new ActionClickListener(this, (byte) 0));
        ((Button) findViewById(R.id.diff_update_info)).setOnClickListener(new ActionClickListener(this, (byte) 1));
        ((RadioGroup) findViewById(R.id.diff_group)).setOnCheckedChangeListener(new DiffTypeListener(this, (byte) 3));
        searchInput.addTextChangedListener(new MultiTextWatcher(this, (byte) 8));

        // The load is queued only after every listener is attached.
        executor.execute(new DiffTask(this, (byte) 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets a queued or running task finish but rejects any new one.
        executor.shutdown();
    }

    public final void applyFilter() {
        if (roundResult == null) return;
        String t = scopeFilter;
        String q = searchInput.getText().toString();
        ArrayList list = new ArrayList();
        // Normalizes the type: " Changed " becomes "changed", while an unknown value such as
        // "deleted" becomes "all".
        String a = ArchiveRepository.trimOrEmpty(t).toLowerCase(Locale.US);
        if (!"new".equals(a) && !"missing".equals(a) && !"changed".equals(a)) a = "all";
        // The keyword and every field below are lower-cased with the same locale, so the contains
        // test compares like with like.
        String b = ArchiveRepository.trimOrEmpty(q).toLowerCase(Locale.CHINA);
        for (BatchDraft d : (ArrayList<BatchDraft>) roundResult.entries) {
            // With a type other than all, an entry passes only if its label equals that lower-case
            // type exactly.
            if (!"all".equals(a) && !a.equals(d.label)) continue;
            boolean ok;
            // An empty keyword lets every entry of the chosen type pass.
            if (b.isEmpty()) ok = true; else {
                InventoryItem bn = d.batch; ProductData sb = d.product;
                ArrayList tx = new ArrayList();
                // Batch and product fields are both collected, so a match on either side keeps the
                // entry; for example "milk" matches a product named "Fresh Milk".
                if (bn != null) { tx.add(bn.getBarcode()); tx.add(bn.getProductName()); tx.add(bn.getManufactureDate()); tx.add(bn.getExpirationDate()); tx.add(bn.getArea()); tx.add(bn.getCategory()); tx.add(bn.getUploaderName()); }
                if (sb != null) { tx.add(sb.barcode); tx.add(sb.productName); tx.add(sb.manufactureDate); tx.add(sb.expirationDate); tx.add(sb.area); tx.add(sb.category); tx.add(sb.uploaderName); }
                Iterator it = tx.iterator(); ok = false;
                while (it.hasNext()) { String x = (String) it.next(); if (ArchiveRepository.trimOrEmpty(x).toLowerCase(Locale.CHINA).contains(b)) { ok = true; break; } }
            }
            if (ok) list.add(d);
        }
        filteredRounds = list;
        // The adapter's own list is cleared and refilled, not replaced, so the adapter keeps the
        // same list reference.
        ArrayList items = roundAdapter.items;
        items.clear();
        items.addAll(list);
        roundAdapter.notifyDataSetChanged();
        // The empty view appears only when no entry passes both tests.
        emptyView.setVisibility(filteredRounds.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
