package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.EditProductActivity;

/** The edit screen's buttons: kind 0 closes it, kind 1 saves the batch through EditProductUiTask's save step. */
public final class EditProductClickListener implements View.OnClickListener {

    public final EditProductActivity activity;
    public final byte kind;

    public EditProductClickListener(EditProductActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            new EditProductUiTask(activity, (byte) 1).run();
        }
    }
}
