/*
 * Lists the statistics rounds and offers back and diff buttons. onCreate sets up an ArrayAdapter
 * with an empty list and an item-click listener, then queues a ProductBatchLoader on a
 * single-thread executor. onResume queues another load each time the screen returns. onDestroy
 * shuts the executor down.
 */
package cn.ixmetec.hxhapp;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ArchiveRepository;
import unnamed.BaseActivity;
import unnamed.ItemClickListener;
import unnamed.ProductBatchLoader;
import unnamed.RoundListClickListener;

/**
 * 统计历史列表。
 */
public class ProductBatchRoundListActivity extends BaseActivity {

    public static final int defaultCode = 0;

    public ArchiveRepository dataHelper;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The reference is final, so the list object is never swapped; only its contents can change.
     */
    public final ArrayList rounds = new ArrayList();
    public ArrayAdapter listAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_round_activity);
        dataHelper = new ArchiveRepository(this);
        findViewById(R.id.btn_back).setOnClickListener(new RoundListClickListener(this, (byte) 0));
        ((Button) findViewById(R.id.round_diff)).setOnClickListener(new RoundListClickListener(this, (byte) 1));

        ListView lv = (ListView) findViewById(R.id.round_list);
        // The adapter gets its own empty list, which is a separate object from rounds.
        listAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, new ArrayList());
        lv.setAdapter(listAdapter);
        lv.setOnItemClickListener(new ItemClickListener(this, (byte) 4));

        executor.execute(new ProductBatchLoader(this, (byte) 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On first display onResume follows onCreate, so two loads are queued at start; the single
        // thread runs them one after the other.
        executor.execute(new ProductBatchLoader(this, (byte) 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }
}
