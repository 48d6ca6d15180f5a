/*
 * Runs one counting round end to end on a fresh database. Two batches are stored, the round list
 * is reached from the batch list, and a round is taken. The batches are then recounted and the
 * diff screen is opened on that round. The diff's entries are compared as sorted label:barcode
 * strings, and the export's share Intent is unwrapped to check that it carries a workbook.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlertDialog2;
import unnamed.BatchDraft;
import unnamed.FragmentStore;
import unnamed.InventoryItem;

/** A counting round: the round list takes a snapshot of the batches, and its diff screen shows what changed since and exports it. */
@RunWith(RobolectricTestRunner.class)
public class CountingRoundTest {

    private static <T> T inBackground(Callable<T> work) throws Exception {
        // Each call runs its work on a new single-thread executor and blocks for the result,
        // keeping store access off the main thread.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static InventoryItem batch(String barcode) {
        return new InventoryItem(barcode, "Tea " + barcode, "2090-01-01", 12, "月", "2091-01-01", "是", 5, "A", "其他");
    }

    @Test
    public void roundSnapshotThenRecountShowsNewMissingAndChangedBatches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app opens its database once a process; each test is a fresh install.
        AppDatabase.INSTANCE = null;
        FragmentStore dao = AppDatabase.getInstance(app).productDao();
        // Summing the two inserted ids only gives the Callable a value to return.
        inBackground(() -> dao.insertEntity(batch("111")) + dao.insertEntity(batch("222")));

        ViewBatchesActivity batches = BatchListEditTest.openBatches();
        batches.findViewById(R.id.stock_checking_update_button).performClick();
        ProductBatchRoundListActivity rounds = Robolectric.buildActivity(ProductBatchRoundListActivity.class,
                shadowOf(batches).getNextStartedActivity()).setup().get();
        rounds.findViewById(R.id.round_diff).performClick();
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BatchListEditTest.idleUntil(() -> rounds.listAdapter.getCount() == 1);
        assertEquals(1, rounds.rounds.size());

        // The round starts from an empty batch list: the count is recorded anew.
        assertEquals(0, inBackground(() -> dao.getAllEntries().size()).intValue());
        InventoryItem recounted = batch("111");
        // Quantity 8 against the 5 stored before makes 111 a changed batch. 222 goes missing
        // because it is not re-entered, and 333 is new.
        recounted.setQuantity(8);
        inBackground(() -> dao.insertEntity(recounted) + dao.insertEntity(batch("333")));
        shadowOf((ListView) rounds.findViewById(R.id.round_list)).performItemClick(0);
        Intent open = shadowOf(rounds).getNextStartedActivity();
        ProductBatchRoundDiffActivity diff = Robolectric.buildActivity(ProductBatchRoundDiffActivity.class, open).setup().get();
        BatchListEditTest.idleUntil(() -> diff.roundResult != null && !diff.filteredRounds.isEmpty());

        List<String> labels = new ArrayList<>();
        for (Object entry : diff.filteredRounds) {
            BatchDraft draft = (BatchDraft) entry;
            // An entry's barcode comes from its batch, or from its product when the entry has no
            // batch.
            labels.add(draft.label + ":" + (draft.batch != null ? draft.batch.getBarcode() : draft.product.barcode));
        }
        // Sorting makes the comparison independent of the order in which the diff lists its
        // entries.
        Collections.sort(labels);
        assertEquals(Arrays.asList("changed:111", "missing:222", "new:333"), labels);
        // The summary is expected to be formatted with one entry in each of the three groups.
        assertEquals(app.getString(R.string.product_load_round_diff_summary, 1, 1, 1), diff.summaryText.getText().toString());

        // The export hands its workbook on.
        diff.findViewById(R.id.diff_update_info).performClick();
        BatchListEditTest.idleUntil(() -> shadowOf(diff).peekNextStartedActivity() != null);
        // The started activity wraps the share Intent in EXTRA_INTENT, as a chooser does. The
        // inner Intent's stream Uri must name an .xlsx file.
        Intent share = shadowOf(diff).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(".xlsx"));
    }
}
