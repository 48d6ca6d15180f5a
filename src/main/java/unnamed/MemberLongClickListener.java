package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import org.json.JSONObject;

/**
 * A long press on a member row asks for the administrator's credentials and then removes that
 * member from the team.
 */
public final class MemberLongClickListener implements View.OnLongClickListener {
    public final MemberListAdapter adapter;
    public final JSONObject member;
    public final byte kind;

    public MemberLongClickListener(MemberListAdapter adapter, JSONObject member, byte kind) {
        this.adapter = adapter;
        this.member = member;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        MemberManagementActivity activity = (MemberManagementActivity) adapter.host;
        activity.showTextPrompt(activity.getString(R.string.common_delete), new DelegatingCallback(activity, member, (byte) 27));
        return true;
    }
}
