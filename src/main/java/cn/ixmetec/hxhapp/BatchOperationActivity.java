/*
 * Shows inventory items in a list that starts in multi-select mode, and narrows that list by the
 * selected tab and the search text. onCreate binds the views, builds the tabs and listeners, then
 * runs a DataLoadTask on a one-off background thread. filterProducts rebuilds filteredProducts
 * from allProducts, hands a copy to the adapter, clears the selection and refreshes the counter.
 * updateCount enables and styles the confirm button according to how many items the adapter has
 * selected. The tab, search and button listeners are helper classes built with this activity and a
 * byte code.
 */
package cn.ixmetec.hxhapp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.BatchAdapter;
import unnamed.BatchOperationClickListener;
import unnamed.CallbackDispatcher;
import unnamed.DataLoadTask;
import unnamed.DateParser2;
import unnamed.ExpiryDaysConfig;
import unnamed.InventoryItem;
import unnamed.ItemListener;
import unnamed.MenuClickListener;
import unnamed.MultiTextWatcher;

/**
 * 批次操作页面
 * - 显示商品列表（RecyclerView）
 * - 按标签和关键字筛选商品
 */
public class BatchOperationActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public BatchAdapter productAdapter;
    public EditText searchInput;
    public TextView countView;

    public Button confirmButton;
    public RecyclerView productList;
    public TabLayout tabLayout;

    /**
     * Source list that filterProducts scans on every pass; its elements are cast to InventoryItem,
     * so any other element type fails the cast.
     */
    public List allProducts = new ArrayList();
    /**
     * Holds the result of the last filterProducts call; it is cleared at the start of each pass,
     * and only a copy of it reaches the adapter.
     */
    public ArrayList filteredProducts = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_batch_operation);


        productList = (RecyclerView) findViewById( R.id.product_list);
        countView = (TextView) findViewById( R.id.count_view);
        searchInput = (EditText) findViewById( R.id.search_input);
        tabLayout = (TabLayout) findViewById( R.id.tab_layout);
        confirmButton = (Button) findViewById( R.id.confirm_button);

        // 返回按钮
        View backButton = findViewById( R.id.back_button);
        // The byte argument picks which action the shared click listener runs: 0 here, then 1, 2
        // and 3 for the confirm, pouch and secondhand buttons below.
        backButton.setOnClickListener(new BatchOperationClickListener(this,(byte)0));

        // RecyclerView
        productList.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new BatchAdapter(this);
        productAdapter.setHasStableIds(true);
        productList.setAdapter(productAdapter);
        BatchAdapter batchAdapter = productAdapter;
        // Puts the adapter into selection mode with nothing selected, then redraws the rows it
        // already holds, or the whole list when it holds none.
        batchAdapter.selectionMode = true;
        batchAdapter.selectedItems.clear();
        if (!batchAdapter.items.isEmpty()) {
            int itemCount = batchAdapter.items.size();
            batchAdapter.notifyItemRangeChanged(0, itemCount);
        } else {
            batchAdapter.notifyDataSetChanged();
        }

        // Tab
        TabLayout.Tab allTab = tabLayout.newTab();
        allTab.setText(getString( R.string.default_html));
        tabLayout.addTab(allTab);
        TabLayout.Tab expiringTab = tabLayout.newTab();
        expiringTab.setText(getString( R.string.about_preference));
        tabLayout.addTab(expiringTab);
        TabLayout.Tab expiredTab = tabLayout.newTab();
        expiredTab.setText(getString( R.string.current_time_text));
        tabLayout.addTab(expiredTab);
        TabLayout.Tab drinkTab = tabLayout.newTab();
        drinkTab.setText(getString( R.string.failed_to_save_record));
        tabLayout.addTab(drinkTab);
        TabLayout.Tab otherTab = tabLayout.newTab();
        otherTab.setText(getString( R.string.invalid_date));
        tabLayout.addTab(otherTab);
        tabLayout.addOnTabSelectedListener(new CallbackDispatcher(this, (byte)0));

        // 搜索
        searchInput.addTextChangedListener(new MultiTextWatcher(this,(byte)0));

        // 确认按钮
        confirmButton.setOnClickListener(new BatchOperationClickListener(this,(byte)1));

        View pouchButton = findViewById( R.id.pouch_button);
        pouchButton.setOnClickListener(new BatchOperationClickListener(this,(byte)2));

        View secondhandButton = findViewById( R.id.secondhand_button);
        secondhandButton.setOnClickListener(new BatchOperationClickListener(this,(byte)3));

        // 设置Adapter回调
        productAdapter.selectionListener = new ItemListener(this);

        // 加载数据
        ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
        // Calling shutdown right after execute refuses new tasks but still runs the submitted load
        // task, so the worker thread ends once loading finishes.
        loadExecutor.execute(new DataLoadTask(this,(byte)0));
        loadExecutor.shutdown();
    }

    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {


        getMenuInflater().inflate( R.menu.page_manager, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(android.view.Menu menu) {


        MenuItem shareAction = menu.findItem( R.id.baike_time);
        if (shareAction != null) {
            // The listener is attached each time the menu is prepared; the null check covers a
            // menu that lacks this item.
            shareAction.setOnMenuItemClickListener(new MenuClickListener(this));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public final void filterProducts() {
        // The query is lower-cased and trimmed, and names and barcodes are lower-cased below, so
        // matching ignores case and surrounding spaces; an empty query matches every item.
        String query = searchInput.getText().toString().toLowerCase().trim();
        filteredProducts.clear();

        int selectedTab = tabLayout.getSelectedTabPosition();

        for (Object obj : allProducts) {
            InventoryItem item = (InventoryItem) obj;
            boolean matchesTab = false;

            // Tab筛选
            switch (selectedTab) {
                case 0: matchesTab = true; break;
                case 1:
                    // Matches when 0 <= days until expiry <= warning days, so an item expiring
                    // today (0 days) is included.
                    int days;
                    matchesTab = item != null && (days = DateParser2.daysUntil(item.getExpirationDate())) >= 0
                            && days <= ExpiryDaysConfig.getWarningDays(this);
                    break;
                case 2: matchesTab = item != null && DateParser2.daysUntil(item.getExpirationDate()) < 0; break;
                case 3:
                    // These are plain substring tests on the name (饮料 drink, 水 water, 牛奶 milk, 酸奶
                    // yogurt), so any name containing 水 matches.
                    matchesTab = item.getProductName().contains("饮料")
                            || item.getProductName().contains("水")
                            || item.getProductName().contains("牛奶")
                            || item.getProductName().contains("酸奶");
                    break;
                case 4:
                    int days2;
                    // Taken together, the two day conditions keep only items more than the warning
                    // days away from expiry; expired items, items inside the window and names with
                    // the drink words are all excluded.
                    matchesTab = (item == null || (days2 = DateParser2.daysUntil(item.getExpirationDate())) < 0
                            || days2 > ExpiryDaysConfig.getWarningDays(this)) &&
                            (item == null || DateParser2.daysUntil(item.getExpirationDate()) >= 0) &&
                            !item.getProductName().contains("饮料") &&
                            !item.getProductName().contains("水") &&
                            !item.getProductName().contains("牛奶") &&
                            !item.getProductName().contains("酸奶");
                    break;
                default: matchesTab = false; break;
            }

            boolean matchesSearch = query.isEmpty() ||
                    item.getProductName().toLowerCase().contains(query) ||
                    item.getBarcode().toLowerCase().contains(query);

            if (matchesTab && matchesSearch) {
                filteredProducts.add(item);
            }
        }

        // A fresh list is passed so the adapter never holds filteredProducts, which the next pass
        // clears; the selection is then cleared, so the count shown after every filter is 0.
        productAdapter.setItems(new ArrayList<>(filteredProducts));
        productAdapter.clearSelection();
        updateCount();
    }

    public final void updateCount() {
        // The count string takes the selection size as its format argument; the confirm button is
        // enabled and given the active background only when at least one item is selected.
        int selected = productAdapter.selectedItems.size();
        countView.setText(getString( R.string.default_mode, selected));

        if (selected > 0) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource( R.drawable.skip_card_background);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource( R.drawable.skip_card_background_disabled);
        }
    }



}
