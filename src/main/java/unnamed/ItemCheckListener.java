/*
 * One class serves several screens, and kind decides how owner and item are cast, so a kind paired
 * with the wrong owner fails with ClassCastException on the first check.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reacts to a row's check box. Kind 0 selects or unselects a batch of the batch operation list,
 * kinds 1 and 2 store a batch's checked flag from the search and batch lists, kind 4 selects a
 * record and kind 5 a legacy item of the legacy watch screen.
 */
public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final Object item;
    public final byte kind;

    public ItemCheckListener(Object owner, Object item, byte kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                BatchAdapter adapter = (BatchAdapter) this.owner;
                InventoryItem batch = (InventoryItem) this.item;
                if (isChecked) {
                    // Checking first keeps a batch from being added twice when its box is set
                    // again.
                    if (!adapter.isSelected(batch)) {
                        adapter.selectedItems.add(batch);
                    }
                } else {
                    ArrayList<InventoryItem> selected = adapter.selectedItems;
                    // Removal matches by id, not by reference, so every entry with that batch's id
                    // is dropped.
                    selected.removeIf(other -> other.getId() == batch.getId());
                }
                if (adapter.selectionListener != null) {
                    // The activity recounts only when a selection listener is attached.
                    adapter.selectionListener.batchOperationActivity.updateCount();
                }
                return;
            }
            case 1:
            case 2: {
                InventoryItem batch = (InventoryItem) this.item;
                batch.setChecked(isChecked);
                FragmentStore dao = this.kind == 1 ? (FragmentStore) ((MixedListAdapter) this.owner).source : ((BatchListAdapter) this.owner).dao;
                // The store write runs on a new thread, off the UI thread, and nothing waits for
                // it or reports a failure; the flag in memory is set first, so the row shows the
                // change at once.
                new Thread(() -> dao.updateEntity(batch)).start();
                return;
            }
            case 4: {
                TeamLegacyWatchActivity activity = (TeamLegacyWatchActivity) this.owner;
                // Records are keyed by a string built from the map, so set membership follows that
                // key, not the map object.
                String key = TeamLegacyWatchActivity.buildItemKey((Map) this.item);
                if (isChecked) {
                    activity.currentSelectedKeys.add(key);
                } else {
                    activity.currentSelectedKeys.remove(key);
                }
                activity.updateSubmitButton();
                return;
            }
            // Every other kind, 3 included, lands here and uses the item itself as the key.
            default: {
                TeamLegacyWatchActivity activity = (TeamLegacyWatchActivity) this.owner;
                if (isChecked) {
                    activity.selectedKeys.add(this.item);
                } else {
                    activity.selectedKeys.remove(this.item);
                }
                activity.updateSubmitButton();
            }
        }
    }
}
