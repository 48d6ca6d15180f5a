package unnamed;

import android.text.TextUtils;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;

/**
 * Small jobs handed to a thread or the main looper; kind 3 tells an update check's callback that
 * the check failed, with the message; kind 11 sets a team member's nickname, locally and on the
 * server, and reports the outcome on the team screen.
 */
public final class TaskRunnable2 implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final byte kind;

    public TaskRunnable2(Object target, Object argument, byte kind) {
        this(target, argument, null, kind);
    }

    public TaskRunnable2(Object target, Object argument, Object extra, byte kind) {
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            ((UpdateCallback) target).onError((String) argument);
        } else if (kind == 11) {
            TeamFragment fragment = (TeamFragment) target;
            String userId = (String) argument;
            String nickname = (String) extra;
            try {
                TeamMember member = fragment.memberDao.findEntityByKeys(userId, fragment.teamId);
                if (member == null) {
                    fragment.showMessageOnUi(fragment.getString(R.string.team_nickname_update_failed,
                            fragment.getString(R.string.common_operation_failed)));
                    return;
                }
                member.setName(nickname);
                ParseManager.getInstance().uploadMemberWithRetry(member);
                fragment.memberDao.update(member);
                if (TextUtils.equals(userId, fragment.userId) && fragment.getContext() != null) {
                    PreferenceHelper.getPreferences(fragment.getContext()).edit().putString("user_name", nickname).apply();
                }
                fragment.showMessageOnUi(fragment.getString(R.string.team_nickname_updated, nickname));
            } catch (Exception e) {
                fragment.showMessageOnUi(fragment.getString(R.string.team_nickname_update_failed,
                        e.getMessage() != null ? e.getMessage() : fragment.getString(R.string.common_operation_failed)));
            }
        }
    }
}
