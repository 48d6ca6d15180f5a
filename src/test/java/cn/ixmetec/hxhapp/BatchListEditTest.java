package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.InventoryItem;

/** The batches screen's search, and editing a batch found there: its fields, and the expiry its shelf life gives. */
@RunWith(RobolectricTestRunner.class)
public class BatchListEditTest {

    static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } finally {
            thread.shutdown();
        }
    }

    /** Measures and lays the list out on a 1080 x 1920 screen, so that it binds its rows. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Idles the main looper while background work runs, until done holds or 30 seconds passed, and answers whether it held. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return met;
    }

    /** The batches screen, opened from the main screen's menu. */
    static ViewBatchesActivity openBatches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_data_management);
        return Robolectric.buildActivity(ViewBatchesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchFindsABatchAndItsEditIsSaved() throws Exception {
        AppDatabase.INSTANCE = null;
        ViewBatchesActivity list = openBatches();
        long id = offMain(() -> AppDatabase.getInstance(list).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 3, "A区", "其他")));
        offMain(() -> AppDatabase.getInstance(list).productDao().insertEntity(
                new InventoryItem("6900000000001", "Bread", "2025-01-01", 5, "天", "2025-01-06", "可退", 1, "A区", "其他")));

        list.findViewById(R.id.btn_search).performClick();
        Intent toSearch = shadowOf(list).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.searchInput)).setText("Milk");
        idleUntil(() -> search.results.size() == 1);
        assertEquals(1, search.results.size());

        RecyclerView results = search.findViewById(R.id.resultList);
        layOut(results);
        assertEquals(1, results.getChildCount());
        results.getChildAt(0).findViewById(R.id.action_button1).performClick();
        Intent toEdit = shadowOf(search).getNextStartedActivity();
        assertEquals(id, toEdit.getLongExtra("product_id", -1));

        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, toEdit).setup().get();
        idleUntil(() -> edit.firstPicker != null && edit.productNameInput.getText().length() > 0);
        assertEquals("Milk", edit.productNameInput.getText().toString());
        edit.productNameInput.setText("Whole milk");
        edit.findViewById(R.id.btn_save_product).performClick();
        idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());

        InventoryItem saved = offMain(() -> AppDatabase.getInstance(list).productDao().getById(id));
        assertEquals("Whole milk", saved.getProductName());
        assertEquals(3, saved.getQuantity());
        assertEquals("2025-01-31", saved.getExpirationDate());
    }

    @Test
    public void theEditScreenMovesTheExpiryByCalendarMonthsWhenTheShelfLifeChanges() throws Exception {
        AppDatabase.INSTANCE = null;
        Context app = RuntimeEnvironment.getApplication();
        long id = offMain(() -> AppDatabase.getInstance(app).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-31", 3, "个月", "2025-04-30", "可退", 3, "A区", "其他")));
        Intent toEdit = new Intent(app, EditProductActivity.class).putExtra("product_id", id);
        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, toEdit).setup().get();
        idleUntil(() -> edit.firstPicker != null && edit.productNameInput.getText().length() > 0);
        assertEquals("2025-04-30", edit.expiryDateInput.getText().toString());

        edit.quantityInput.setText("1");
        assertEquals("2025-02-28", edit.expiryDateInput.getText().toString());
        edit.unitDropdown.setText("年", false);
        edit.quantityInput.setText("2");
        assertEquals("2027-01-31", edit.expiryDateInput.getText().toString());
    }
}
