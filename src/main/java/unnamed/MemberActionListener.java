package unnamed;

import android.content.DialogInterface;

import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import org.json.JSONObject;

/**
 * A button of the device rebind request dialog: kind 0 approves the request, kind 1 rejects it.
 */
public final class MemberActionListener implements DialogInterface.OnClickListener {
    public final MemberManagementActivity activity;
    public final JSONObject request;
    public final byte kind;

    public MemberActionListener(MemberManagementActivity activity, JSONObject request, byte kind) {
        this.activity = activity;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.handleRebindDecision(this.request, this.kind == 0);
    }
}
