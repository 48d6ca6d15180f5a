package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Long presses on the team tab, chosen by kind: 0 on the sync status button clears a stuck sync
 * state and shows the idle status, 1 on the invite code copies the code.
 */
public final class TeamLongClickListener implements View.OnLongClickListener {
    public final TeamFragment fragment;
    public final byte kind;

    public TeamLongClickListener(TeamFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        TeamFragment fragment = this.fragment;
        Context context = view.getContext();
        if (kind == 0) {
            ParseSyncManager.getInstance(context).reset();
            fragment.updateStatus(1, null);
            return true;
        }
        CharSequence code = fragment.tvInviteCode.getText();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(fragment.getString(2131888308), code));
        fragment.showMessage(fragment.getString(2131888398));
        return true;
    }
}
