/*
 * Handles the answer of one cloud function call made from the member management screen, with the
 * constructor's kind choosing how the answer is used. done first reports any error and stops;
 * otherwise it turns the result into a JSON object and fills the member list, shows rebind
 * requests, shows a scan summary, reloads the members or confirms a webhook test. Any exception
 * while reading or applying the answer ends in one generic failure toast.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answers of the member screen's cloud calls: kind 0 the member list, 2 a removed member, 3 a
 * webhook test, 4 the pending rebind requests, 6 the duplicate scan, 7 changed team credentials.
 */
public final class TeamCredentialCallback implements FunctionCallback<Object> {
    public final MemberManagementActivity activity;
    public final byte kind;

    public TeamCredentialCallback(MemberManagementActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // For the member list this task starts before the error check, so it runs whether or not
        // the call failed.
        if (kind == 0) {
            new MemberManagementTask(activity, (byte) 5).run();
        }
        // A failed call clears the activity's session cache and shows the server's message, and
        // the answer is not read.
        if (e != null) {
            activity.resetSessionCache();
            ToastUtil.show(activity, e.getMessage());
            return;
        }
        try {
            JSONObject answer = MemberManagementActivity.toJsonObject(result);
            switch (kind) {
                case 0: {
                    // A missing "members" array is treated as empty, so the adapter is cleared
                    // instead of keeping old rows.
                    JSONArray members = answer.optJSONArray("members");
                    if (members == null) {
                        members = new JSONArray();
                    }
                    List<JSONObject> rows = new ArrayList<>();
                    for (int i = 0; i < members.length(); i++) {
                        // Entries that are not objects are left out of the rows, but the summary
                        // gets the whole array: for [a, null, b] the adapter shows 2 rows while
                        // updateMemberSummary sees 3 entries.
                        JSONObject member = members.optJSONObject(i);
                        if (member != null) {
                            rows.add(member);
                        }
                    }
                    activity.memberAdapter.replaceItems(rows);
                    activity.updateMemberSummary(members);
                    return;
                }
                case 4: {
                    JSONArray requests = answer.optJSONArray("requests");
                    // A missing "requests" array is passed on as an empty one, so the screen
                    // always gets an array.
                    activity.showRebindRequests(requests != null ? requests : new JSONArray());
                    return;
                }
                case 6:
                    ToastUtil.show(activity, activity.formatScanResult(answer));
                    return;
                case 2:
                    activity.refreshMembers();
                    return;
                case 3:
                    ToastUtil.show(activity, activity.getString(R.string.team_notification_test_success));
                    return;
                // Kind 7 and any other kind end here with no further action.
                default:
                    return;
            }
        } catch (Exception parseError) {
            ToastUtil.show(activity, activity.getString(R.string.common_operation_failed));
        }
    }
}
