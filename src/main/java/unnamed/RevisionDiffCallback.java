/*
 * DiffUtil callback that compares two lists of InventoryItem: items match when they are equal, and
 * their contents match when their ids are equal. In all four methods, case 0 and the default
 * branch run the same code, so the mode value does not change any result.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class RevisionDiffCallback extends DiffUtil.Callback {

	public final byte mode;

	public final List oldItems;

	public final List newItems;

	@Override
	public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		switch (mode) {
			// Both lists must hold InventoryItem elements, or the casts throw ClassCastException.
			case 0 : return ((InventoryItem) oldItems.get(oldItemPosition)).equals((InventoryItem) newItems.get(newItemPosition));
			default : return ((InventoryItem) oldItems.get(oldItemPosition)).equals((InventoryItem) newItems.get(newItemPosition));
		}
	}

	@Override
	public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		switch (mode) {
			// DiffUtil calls this only for pairs that areItemsTheSame has already matched.
			case 0 : return ((InventoryItem) oldItems.get(oldItemPosition)).getId() == 
				((InventoryItem) newItems.get(newItemPosition)).getId();
			default : return ((InventoryItem) oldItems.get(oldItemPosition)).getId() == 
				((InventoryItem) newItems.get(newItemPosition)).getId();
		}
	}

	@Override
	public final int getNewListSize() {
		switch (mode) {
			// Sizes are read from the lists at call time, so neither list may change while
			// DiffUtil is running.
			case 0 : return newItems.size();
			default : return newItems.size();
		}
	}

	@Override
	public final int getOldListSize() {
		switch (mode) {
			case 0 : return oldItems.size();
			default : return oldItems.size();
		}
	}

	public RevisionDiffCallback(List oldItems, List newItems, byte mode) {
		super();
		this.mode = mode;
		this.oldItems = oldItems;
		this.newItems = newItems;
	}
}
