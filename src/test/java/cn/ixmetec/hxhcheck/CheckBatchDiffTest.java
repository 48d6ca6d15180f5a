/*
 * Builds a counted inventory through CheckRecordsTest.countMilkAndEggs and writes one older
 * snapshot row directly into inventory_snapshots. It then opens the compare screen from the
 * records tab. The snapshot holds Milk and Bread, and the comparison is expected to give three
 * rows, one of each kind counted by the total label. The search field and the type radio buttons
 * then narrow the adapter's items.
 */
package cn.ixmetec.hxhcheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.ixmetec.hxhapp.BatchListEditTest;

import unnamed.DbTransactions;
import unnamed.DiffItem;

/** The records tab compares the newest saved snapshot with the current count, item by item, and the search and the type buttons narrow the list. */
@RunWith(RobolectricTestRunner.class)
public class CheckBatchDiffTest {

    @Test
    public void theNewestSnapshotIsComparedWithTheCurrentCount() throws Exception {
        AppDatabase db = CheckRecordsTest.countMilkAndEggs();
        // The snapshot is inserted on a separate thread that is joined, so it exists before the
        // screens open.
        Thread store = new Thread(() -> DbTransactions.run(db, false, true, connection -> {
            SQLiteStatement insert = ((SQLiteConnection) connection).prepare("INSERT INTO inventory_snapshots (batch_name, save_time, areas, product_count, record_count, total_quantity, json_data) VALUES (?, ?, ?, ?, ?, ?, ?)");
            try {
                insert.bindText(1, "Week 1");
                insert.bindText(2, "2025-01-01 10:00:00");
                insert.bindText(3, "A");
                insert.bindLong(4, 2);
                insert.bindLong(5, 2);
                insert.bindLong(6, 6);
                // json_data is the item list the comparison reads: Milk (6901) with 4 and Bread
                // (6902) with 2, which agree with product_count 2 and total_quantity 6.
                insert.bindText(7, "[{\"barcode\":\"6901\",\"productName\":\"Milk\",\"specification\":\"1L\",\"quantity\":4,\"area\":\"A\",\"saveTime\":\"t1\"},"
                        + "{\"barcode\":\"6902\",\"productName\":\"Bread\",\"specification\":\"\",\"quantity\":2,\"area\":\"A\",\"saveTime\":\"t1\"}]");
                insert.step();
            } finally {
                // Closing in finally releases the statement even if step throws.
                insert.close();
            }
            return null;
        }));
        store.start();
        store.join();

        MainActivityWithNav main = CheckAppTest.start();
        main.bottomNav.setSelectedItemId(R.id.nav_records);
        ShadowLooper.idleMainLooper();
        // action_button_3 on the records fragment starts CheckBatchDiffActivity; that intent is
        // captured and used to build the activity.
        main.getSupportFragmentManager().findFragmentByTag("destination_records").getView().findViewById(R.id.action_button_3).performClick();
        Intent compare = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckBatchDiffActivity.class.getName(), compare.getComponent().getClassName());

        CheckBatchDiffActivity diff = Robolectric.buildActivity(CheckBatchDiffActivity.class, compare).setup().get();
        BatchListEditTest.idleUntil(() -> diff.adapter.getItemCount() == 3);
        // The total label is expected to show one item of each diff kind.
        assertEquals(diff.getString(R.string.diff_export_task_total_label, 1, 1, 1), diff.totalLabel.getText().toString());
        RecyclerView list = diff.findViewById(R.id.diffRecyclerView);
        BatchListEditTest.layOut(list);
        assertEquals(3, list.getChildCount());
        // The first row is Milk, which appears in both the snapshot and the current count.
        assertEquals("Milk", ((TextView) list.getChildAt(0).findViewById(R.id.ftp_btn_stop_ftp)).getText().toString());
        assertEquals(View.GONE, diff.emptyView.getVisibility());

        // The search ignores case, so BREAD matches Bread, which appears only in the snapshot and
        // is therefore of type missing.
        diff.searchInput.setText("BREAD");
        assertEquals(1, diff.adapter.getItemCount());
        assertEquals("missing", ((DiffItem) diff.adapter.items.get(0)).type);

        // Clearing the search restores all rows before the second radio button filters them to
        // type new.
        diff.searchInput.setText("");
        ((RadioGroup) diff.findViewById(R.id.diffTypeRadioGroup)).getChildAt(1).performClick();
        assertEquals(1, diff.adapter.getItemCount());
        assertEquals("new", ((DiffItem) diff.adapter.items.get(0)).type);
    }
}
