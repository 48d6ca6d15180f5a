package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * The confirm button of the batch import dialog (kind 6): closes the dialog and lets the user
 * pick the file, which the batch screen reads when the pick returns (request 6).
 */
public final class BatchDialogClickListener implements View.OnClickListener {
    public final ViewBatchesClickListener owner;
    public final Dialog dialog;
    public final byte kind;

    public BatchDialogClickListener(ViewBatchesClickListener owner, Dialog dialog, byte kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        this.owner.activity.startActivityForResult(intent, 6);
    }
}
