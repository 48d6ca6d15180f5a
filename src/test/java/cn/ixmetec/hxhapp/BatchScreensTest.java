/*
 * Drives the batch screens reached from the main activity through Robolectric and checks the
 * database afterwards. Each test clears AppDatabase.INSTANCE so the singleton reopens storage for
 * that test, saves one batch with saveMilk, then clicks through real views: the quick action list
 * into BatchOperationActivity, the products tab into ProductDetailActivity, or the statistics tab.
 * Screens started by a click are built from the Intent Robolectric recorded. Every check waits
 * with BatchListEditTest.idleUntil, because the views fill in only after their work finishes.
 * DataBackupActivityTest also uses the fragment helper.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialog2;
import unnamed.ExpenseStatsFragment;
import unnamed.InventoryItem;
import unnamed.OfflineOperationManager;
import unnamed.PreferenceHelper;
import unnamed.ProductsFragment;
import unnamed.QuickActionsFragment;

/** The screens a saved batch is opened on from the main screen's lists (batch operation and batch details), and the statistics tab that counts it. */
@RunWith(RobolectricTestRunner.class)
public class BatchScreensTest {

    @Test
    public void theBatchOperationScreenFromTheQuickActionsDeletesTheSelectedBatch() throws Exception {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The returned row id is what the later getById lookups and the queued payload are checked
        // against.
        long id = saveMilk(main);
        deleteOnTheBatchOperationScreen(main);

        // With no team id in the preferences, the row stays but is flagged deleted, and no pending
        // offline operation is left, read with a limit of 10.
        InventoryItem saved = BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).productDao().getById(id));
        assertTrue(saved.isDeleted());
        assertTrue(BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).offlineOperationDao().getPendingOperations(10)).isEmpty());
    }

    @Test
    public void aBatchOperationDeleteInATeamIsQueuedForTheTeamUnderTheUsersName() throws Exception {
        AppDatabase.INSTANCE = null;
        // The manager singleton is cleared too, so the delete below goes through a new instance
        // whose executor the test then waits on.
        OfflineOperationManager.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long id = saveMilk(main);
        // A user name and a team id set before the delete are what make it queue a team operation.
        // commit writes them at once, so the screen already sees them.
        PreferenceHelper.getPrefs(main).edit().putString("user_name", "Ann").putString("current_team_id", "t1").commit();
        deleteOnTheBatchOperationScreen(main);

        // Waits for an empty task on the manager's executor before reading the queue, giving work
        // already handed to that executor a chance to finish.
        OfflineOperationManager.instance.executor.submit(() -> { }).get();
        List<OfflineOperationEntity> queued = BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).offlineOperationDao().getPendingOperations(10));
        assertEquals(1, queued.size());
        assertEquals("t1", queued.get(0).teamId);
        // The queued operation keeps its payload as JSON text, which must carry the batch's row id
        // and the user name set above.
        JSONObject data = new JSONObject(queued.get(0).jsonData);
        assertEquals(id, data.getLong("productBatchId"));
        assertEquals("Ann", data.getString("operatorName"));
    }

    @Test
    public void theDetailScreenFromTheProductsTabMarksTheBatchChecked() throws Exception {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long id = saveMilk(main);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_products);
        ProductsFragment products = (ProductsFragment) fragment(main, ProductsFragment.class);
        // The list fills asynchronously, so the click waits until the saved batch is its only row.
        BatchListEditTest.idleUntil(() -> products.adapter.getItemCount() == 1);
        // The RecyclerView has no child views until it is measured and laid out, so layOut must
        // run before getChildAt.
        BatchListEditTest.layOut(products.recyclerView).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(id, next.getLongExtra("product_id", -1));

        // The detail screen is built from the recorded Intent, so it receives the same product_id
        // extra.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        BatchListEditTest.idleUntil(() -> detail.product != null);
        assertEquals("Milk", detail.nameView.getText().toString());
        detail.toggleButton.performClick();
        // The toggle's label switching to the mark-unchecked text signals that the write is done.
        // The row must then be checked but not deleted.
        BatchListEditTest.idleUntil(() -> detail.toggleButton.getText().toString().equals(detail.getString(R.string.action_mark_unchecked)));

        InventoryItem saved = BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).productDao().getById(id));
        assertTrue(saved.isChecked());
        assertFalse(saved.isDeleted());
    }

    @Test
    public void theStatisticsTabCountsTheSavedBatches() throws Exception {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        saveMilk(main);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_statistics);
        ExpenseStatsFragment stats = (ExpenseStatsFragment) fragment(main, ExpenseStatsFragment.class);
        // The idleUntil result is asserted, so a total that never reaches "3", the quantity
        // saveMilk stores, fails here. The expired count of 1 covers the single saved batch.
        assertTrue(BatchListEditTest.idleUntil(() -> stats.totalCountText.getText().toString().equals("3")));
        assertEquals("1", stats.expiredCountText.getText().toString());
    }

    private static void deleteOnTheBatchOperationScreen(MainActivity main) throws Exception {
        QuickActionsFragment home = (QuickActionsFragment) fragment(main, QuickActionsFragment.class);
        // The quick action row is found by the index of "batch_delete" in the adapter's items
        // rather than by a fixed position.
        BatchListEditTest.layOut(home.quickActionList).getChildAt(home.quickActionAdapter.getItems().indexOf("batch_delete")).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        BatchOperationActivity screen = Robolectric.buildActivity(BatchOperationActivity.class, next).setup().get();
        BatchListEditTest.idleUntil(() -> screen.productAdapter.getItemCount() == 1);

        // Tapping the only row selects it, and the assertion checks that selecting is what enables
        // the confirm button.
        BatchListEditTest.layOut(screen.productList).getChildAt(0).performClick();
        assertTrue(screen.confirmButton.isEnabled());
        screen.confirmButton.performClick();
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BatchListEditTest.idleUntil(() -> screen.productAdapter.getItemCount() == 0);
    }

    private static long saveMilk(MainActivity main) throws Exception {
        // Quantity 3 here is the total the statistics test expects.
        return BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 3, "A区", "其他")));
    }

    static Fragment fragment(MainActivity main, Class<?> type) {
        // Idling the main looper first lets pending fragment transactions, such as the one a tab
        // switch starts, run before the search.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // A missing fragment fails the calling test with the class's simple name instead of
        // returning null.
        throw new AssertionError("main screen shows no " + type.getSimpleName());
    }
}
