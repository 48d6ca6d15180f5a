package unnamed;

import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * The answer to approving or rejecting a device rebind request: on success the member list is loaded
 * again, an error is shown.
 */
public final class RebindDecisionCallback implements FunctionCallback<Object> {
    public final MemberManagementActivity activity;
    public final boolean approved;

    public RebindDecisionCallback(MemberManagementActivity activity, boolean approved) {
        this.activity = activity;
        this.approved = approved;
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e != null) {
            activity.resetSessionCache();
            ToastUtil.show(activity, e.getMessage());
            return;
        }
        activity.refreshMembers();
    }
}
