/*
 * Forwards each click to a new DialogConfirmListener built from the adapter, item and dialog
 * captured when this listener was created.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
	public final BatchListAdapter owner;
	public final InventoryItem item;
	public final AlertDialog dialog;

	@Override
	public final void onClick(View v) {
		new DialogConfirmListener(owner, item, dialog).onClick(v);
	}

	public DeleteClickListener(BatchListAdapter owner, InventoryItem item, AlertDialog dialog) {
		this.item = item;
		this.dialog = dialog;
		this.owner = owner;
	}
}
