package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.CloudProductBatchRoundDiffActivity;

/** The cloud round difference screen's buttons: kind 0 goes back, kind 1 searches again from page 1. */
public final class DiffClickListener implements View.OnClickListener {

    public final CloudProductBatchRoundDiffActivity activity;
    public final byte kind;

    public DiffClickListener(CloudProductBatchRoundDiffActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.reload();
        }
    }
}
