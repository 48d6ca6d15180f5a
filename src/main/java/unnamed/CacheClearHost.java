/*
 * Casts activity and target to the types that kind expects, so whoever builds this listener must
 * pair kind with matching objects, or onClick throws ClassCastException. Kinds 0 and 1 start an
 * activity at once, kind 2 hands its database work to AsyncTasks, kind 3 starts a thread, and kind
 * 4 only shows a dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.RoomDatabase;

import com.google.android.material.button.MaterialButton;

import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.SettingsActivity;

/**
 * Click listener of several screens, picked by kind: 0 and 1 open a batch of the search or batch
 * list for editing, 2 removes a counted row of the check records and lists them again, 3 checks
 * for an app update from the settings screen, 4 asks before clearing the update cache.
 */
public final class CacheClearHost implements View.OnClickListener {

    public final Object activity;
    public final Object target;
    public final byte kind;

    public CacheClearHost(Object activity, Object target, byte kind) {
        this.activity = activity;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1: {
                // The context comes from a different adapter for each kind: the host of a
                // MixedListAdapter for 0, the activity of a BatchListAdapter for 1. The intent
                // carries only the item's id.
                Context context = kind == 0 ? (Context) ((MixedListAdapter) activity).host : ((BatchListAdapter) activity).activity;
                Intent intent = new Intent(context, EditProductActivity.class);
                intent.putExtra("product_id", ((InventoryItem) target).getId());
                context.startActivity(intent);
                return;
            }
            case 2: {
                ItemAdapter adapter = (ItemAdapter) activity;
                ArchiveRepository repository = (ArchiveRepository) adapter.selectedItems;
                WifiConnectTask records = (WifiConnectTask) adapter.listener;
                BatchSummary item = (BatchSummary) target;
                // The lambda runs the delete inside a Room transaction, then returns what
                // records.call() yields; records is also passed twice as the AsyncTasks callbacks.
                AsyncTasks.run(() -> {
                    DbTransactions.run((RoomDatabase) repository.database, false, true, new TransactionCallback(repository, item, (byte) 0));
                    return records.call();
                }, records, records);
                return;
            }
            case 3: {
                SettingsActivity settings = (SettingsActivity) activity;
                MaterialButton button = (MaterialButton) target;
                // The button is disabled and dimmed to half opacity before the thread starts, so a
                // second tap can't start another check while one runs.
                button.setEnabled(false);
                button.setAlpha(0.5f);
                new Thread(new AppUpdateTask((byte) 1, settings.cacheHelper,
                        new TypedDelegate((byte) 10, button, this, false), false)).start();
                return;
            }
            case 4: {
                SettingsActivity settings = (SettingsActivity) activity;
                TextView cacheText = (TextView) target;
                // The dialog shows the cache text itself as its message. OK hands this listener
                // and the text to ClickActionListener kind 11; cancel only closes the dialog.
                new AlertDialog.Builder(settings)
                        .setMessage(cacheText.getText())
                        .setPositiveButton(android.R.string.ok, new ClickActionListener(this, cacheText, (byte) 11))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
        }
    }
}
