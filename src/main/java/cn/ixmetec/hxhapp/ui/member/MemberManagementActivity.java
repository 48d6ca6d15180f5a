/*
 * Manages a team's members. It requires teamId and deviceId intent extras, lists members in a
 * swipe-to-refresh RecyclerView with a summary of total and online counts, and offers menu actions
 * for duplicate scans, rebind requests and webhook notification settings. Most server work goes
 * through ensureSession: it reuses a cached session for the same team and user for under five
 * minutes, and otherwise starts a background thread before the callback gets the user id. The
 * loading flag stops refreshMembers from starting a second load while set. Presence is reported as
 * visible on every resume and hidden on every pause.
 */
package cn.ixmetec.hxhapp.ui.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlertDialog2;
import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.ClickActionListener2;
import unnamed.ClickDispatchListener;
import unnamed.ClickHandler2;
import unnamed.DialogClickHandler2;
import unnamed.FormSubmitClickListener;
import unnamed.MemberListAdapter;
import unnamed.MemberManagementTask;
import unnamed.PreferenceHelper;
import unnamed.RebindDecisionCallback;
import unnamed.RefreshCallback;
import unnamed.RefreshSessionCallback;
import unnamed.UserIdCallback;
import unnamed.TaskRunner2;
import unnamed.TeamCredentialCallback;
import unnamed.CredentialsCallback;
import unnamed.ToastUtil;
import unnamed.WebhookButtonListener;
import unnamed.WebhookSaveCallback;

public class MemberManagementActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public String teamId;
    public String deviceId;
    public TextView emptyView;
    public TextView summaryView;
    public TextView webhookSummaryView;
    public MemberListAdapter memberAdapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Cleared on the first onResume, so the resume that follows onCreate does not repeat the load
     * onCreate already started.
     */
    public boolean skipFirstResume = true;
    /**
     * Set by refreshMembers before calling ensureSession; while it is true, further refresh
     * requests only show the spinner.
     */
    public boolean loading = false;
    /**
     * Epoch milliseconds of the last session refresh. A value of 0 makes the age check in
     * ensureSession fail, which forces a refresh.
     */
    public long lastSessionTime = 0L;
    /**
     * Together with sessionUserId, identifies the team and user the cached session belongs to; a
     * change in either makes ensureSession refresh.
     */
    public String sessionTeamId = "";
    public String sessionUserId = "";
    public boolean pendingRefresh = false;
    /**
     * Last known webhook status; when non-null, the settings menu item opens the dialog from it
     * without loading anything.
     */
    public JSONObject webhookConfig;
    /**
     * Kept so the settings menu does not stack a second progress dialog while one is showing.
     */
    public AlertDialog2 progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_management);

        // 从 Intent 获取 teamId 和 deviceId
        teamId = getIntent().getStringExtra("teamId");
        deviceId = getIntent().getStringExtra("deviceId");

        // Both extras are required. Without either, the screen toasts and closes, and the return
        // skips all view setup and the initial load.
        if (teamId == null || deviceId == null) {
            ToastUtil.show(this, getString(R.string.member_management_invalid_params));
            finish();
            return;
        }

        // 初始化 Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_member);
        setSupportActionBar(toolbar);
        // Toolbar navigation clicks go to ClickActionListener2 with mode byte 9.
        toolbar.setNavigationOnClickListener(new ClickActionListener2(this, (byte) 9));

        // 初始化 SwipeRefreshLayout
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        summaryView = (TextView) findViewById(R.id.memberSummary);
        webhookSummaryView = (TextView) findViewById(R.id.webhookSummary);
        emptyView = (TextView) findViewById(R.id.emptyView);

        // 初始化 RecyclerView
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.membersRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new MemberListAdapter(new ArrayList<JSONObject>(), this);
        recyclerView.setAdapter(memberAdapter);

        // 设置下拉刷新
        refreshLayout.setOnRefreshListener(new RefreshCallback(this, (byte) 0));

        // 加载成员列表
        refreshMembers();
    }

    /**
     * 保存 webhook 配置。
     */
    public final void runWithWebhookSettings(final boolean enabled, final String url,
                                        final String provider, final String secretValue,
                                        final String expiringDaysValue,
                                        final boolean remindExpired, final boolean remindExpiring,
                                        final Runnable onSuccess) {
        // Any parse failure, including a null or non-numeric value, falls back to 30 days.
        int parsedDays = 30;
        try {
            parsedDays = Integer.parseInt(expiringDaysValue.trim());
        } catch (Exception ignored) {
            parsedDays = 30;
        }
        // Clamps the value to 1..180: e.g. "0" becomes 1, "365" becomes 180, and "abc" stays 30.
        final int expiringDays = Math.max(1, Math.min(180, parsedDays));
        // WebhookSaveCallback receives the clamped days and all other settings once ensureSession
        // has a user id. No error runnable is passed, so a blank user id only produces the toast.
        ensureSession(new WebhookSaveCallback(this, enabled, url, expiringDays, remindExpired, remindExpiring, provider, secretValue, onSuccess), null);
    }

    /**
     * Builds a two-field prompt (request id and reason) under the given title. The submit button's
     * ClickHandler2 receives the callback and both input views, with mode byte 2.
     */
    public final void showTextPrompt(String title, final CredentialsCallback onOk) {
        final EditText requestIdInput = new EditText(this);
        requestIdInput.setHint(R.string.common_request_id);
        final EditText reasonInput = new EditText(this);
        reasonInput.setHint(R.string.common_reason);
        reasonInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(50, 20, 50, 0);
        container.addView(requestIdInput);
        container.addView(reasonInput);

        AlertBuilder builder = new AlertBuilder(this, 0);
        ((AlertParams) builder.params).title = title;
        builder.setView(container);
        builder.setPositiveButton(R.string.common_submit, new ClickHandler2(onOk, requestIdInput, reasonInput, (byte) 2));
        builder.setNegativeButton(R.string.common_cancel, null);
        builder.show();
    }

    public final void showRebindRequests(JSONArray requests) {
        // An empty array only shows a toast; no dialog opens.
        if (requests.length() == 0) {
            ToastUtil.show(this, getString(R.string.rebind_management_no_requests));
            return;
        }
        String[] labels = new String[requests.length()];
        for (int i = 0; i < requests.length(); i++) {
            JSONObject item = requests.optJSONObject(i);
            // A missing entry or missing name falls back to a generic member label, and a missing
            // device id to empty, which maskDeviceId turns into the unknown label.
            String memberName = item == null ? getString(R.string.common_member) : item.optString("memberName", getString(R.string.common_member));
            String newDeviceId = item == null ? "" : item.optString("newDeviceId", "");
            labels[i] = getString(R.string.rebind_management_pending_item, memberName, maskDeviceId(newDeviceId));
        }
        AlertBuilder builder = new AlertBuilder(this, 0);
        builder.setTitle(R.string.rebind_management_pending_title);
        // Labels are built in array order, so list position i corresponds to requests[i]; the
        // listener receives the whole array with mode byte 8.
        ClickActionListener itemListener = new ClickActionListener(this, requests, (byte) 8);
        AlertParams params = (AlertParams) builder.params;
        params.items = labels;
        params.onItemsClickListener = itemListener;
        builder.setNegativeButton(R.string.rebind_management_close, null);
        builder.show();
    }

    /**
     * Null or blank ids give the unknown label. Ids of up to 12 characters are shown whole, and
     * longer ones keep their first six and last four characters, e.g. "ABCDEF0123456789" becomes
     * "ABCDEF...6789".
     */
    public final String maskDeviceId(String value) {
        if (value == null || value.trim().isEmpty()) return getString(R.string.common_unknown);
        String text = value.trim();
        if (text.length() <= 12) return text;
        return new StringBuilder(text.substring(0, 6)).append("...").append(text.substring(text.length() - 4)).toString();
    }

    /**
     * An empty result gives an empty string. Otherwise five counters, each defaulting to 0, fill
     * the format string in this order: scanned, missing-or-invalid date, checked, deleted, out of
     * range.
     */
    public final String formatScanResult(JSONObject result) {
        if (result.length() == 0) return "";
        return getString(
            R.string.member_management_duplicate_scan_result,
            result.optInt("scannedRows", 0),
            result.optInt("missingOrInvalidDate", 0),
            result.optInt("checkedRows", 0),
            result.optInt("deletedRows", 0),
            result.optInt("outOfRangeRows", 0)
        );
    }

    public final String getStoredUserId() {
        String userId = PreferenceHelper.getInstance(this).getString("user_id", "");
        // Turns a null preference value into an empty string, so the result is always non-null and
        // trimmed.
        return userId == null ? "" : userId.trim();
    }

    /**
     * Builds the webhook settings form in code from a status object and shows it in a scrolling
     * dialog. The dialog's positive and neutral buttons are created with null listeners; their
     * real listeners are attached afterwards through getButton on the shown dialog.
     */
    public final void showWebhookSettings(JSONObject status) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = 48;
        container.setPadding(padding, 20, padding, 0);

        final boolean hasWebhook = status.optBoolean("hasWebhookUrl", false);
        final boolean enabledInit = status.optBoolean("enabled", false);
        // A missing provider falls back to the default key, and getProviderLabel also maps any
        // unrecognised key to the default label.
        final String provider = status.optString("provider", "dingtalk");
        final String providerLabel = getProviderLabel(provider);

        TextView statusText = new TextView(this);
        statusText.setText(hasWebhook
                ? getString(enabledInit ? R.string.rebind_management_webhook_enabled : R.string.rebind_management_webhook_disabled, providerLabel)
                : getString(R.string.rebind_management_webhook_not_configured));
        statusText.setTextSize(14f);
        statusText.setPadding(0, 0, 0, 12);
        container.addView(statusText);

        final Switch enabledSwitch = new Switch(this);
        enabledSwitch.setText(R.string.rebind_management_webhook_settings);
        enabledSwitch.setChecked(status.optBoolean("enabled", false));
        container.addView(enabledSwitch);

        final Spinner providerSpinner = new Spinner(this);
        String[] providerLabels = new String[] {
                getString(R.string.common_provider_dingtalk),
                getString(R.string.common_provider_wecom),
                getString(R.string.common_provider_feishu)
        };
        ArrayAdapter<String> providerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, providerLabels);
        providerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        providerSpinner.setAdapter(providerAdapter);
        // The spinner position must agree with getProviderName: 0 is the default key, and 1 and 2
        // are the other two. Both spellings that getProviderLabel accepts for the third provider
        // select 2.
        int providerIndex = 0;
        if ("wecom".equalsIgnoreCase(provider)) {
            providerIndex = 1;
        } else if ("feishu".equalsIgnoreCase(provider) || "lark".equalsIgnoreCase(provider)) {
            providerIndex = 2;
        }
        providerSpinner.setSelection(providerIndex);
        container.addView(providerSpinner);

        final EditText urlInput = new EditText(this);
        // The hint shows the server's masked URL when one exists; the field itself starts empty
        // either way.
        urlInput.setHint(status.optBoolean("hasWebhookUrl", false)
                ? getString(R.string.rebind_management_webhook_url_with_hint, status.optString("webhookUrlMasked", ""))
                : getString(R.string.common_hint_new_webhook));
        urlInput.setSingleLine(true);
        urlInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_URI);
        container.addView(urlInput);

        final EditText secretInput = new EditText(this);
        // The hint only says whether a secret is already stored; the field starts empty.
        secretInput.setHint(status.optBoolean("hasSecret", false)
                ? R.string.rebind_management_dingtalk_secret_keep
                : R.string.rebind_management_dingtalk_secret_optional);
        secretInput.setSingleLine(true);
        secretInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        container.addView(secretInput);

        final EditText expiringDaysInput = new EditText(this);
        expiringDaysInput.setHint(R.string.rebind_management_webhook_days_left);
        // Prefilled with the stored day count, or 30 when the key is absent.
        expiringDaysInput.setText(String.valueOf(status.optInt("expiringDays", 30)));
        expiringDaysInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        container.addView(expiringDaysInput);

        final CheckBox remindExpiredCheck = new CheckBox(this);
        remindExpiredCheck.setText(R.string.rebind_management_webhook_notify_expired);
        // Both reminder boxes default to checked when their key is absent, whereas the enabled
        // switch defaults to off.
        remindExpiredCheck.setChecked(status.optBoolean("remindExpired", true));
        container.addView(remindExpiredCheck);

        final CheckBox remindExpiringCheck = new CheckBox(this);
        remindExpiringCheck.setText(R.string.rebind_management_webhook_notify_expiring);
        remindExpiringCheck.setChecked(status.optBoolean("remindExpiring", true));
        container.addView(remindExpiringCheck);

        LinearLayout buttonRow = new LinearLayout(this);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(0, 8, 0, 0);
        Button saveBtn = new Button(this);
        saveBtn.setText(R.string.common_save);
        Button sendToBtn = new Button(this);
        sendToBtn.setText(R.string.rebind_management_send_now);
        buttonRow.addView(saveBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttonRow.addView(sendToBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        container.addView(buttonRow);

        Button testBtn = new Button(this);
        testBtn.setText(R.string.member_management_test_webhook_button);
        // The test button is added to the form only when a webhook URL exists; otherwise it is
        // created disabled and never placed in the layout.
        testBtn.setEnabled(hasWebhook);
        if (hasWebhook) {
            container.addView(testBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView help = new TextView(this);
        help.setText(R.string.rebind_management_webhook_hint);
        help.setTextSize(13f);
        help.setPadding(0, 12, 0, 0);
        container.addView(help);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(container);

        AlertBuilder builder = new AlertBuilder(this, 0);
        builder.setTitle(R.string.rebind_management_dingtalk_webhook);
        builder.setView(scrollView);
        builder.setPositiveButton(R.string.rebind_management_webhook_save, null);
        AlertParams params = (AlertParams) builder.params;
        // The neutral button is set through params directly, with its label taken from the dialog
        // context.
        params.neutralButtonText = params.context.getText(R.string.member_management_disable_rebind);
        params.neutralButtonListener = null;
        builder.setNegativeButton(R.string.common_cancel, null);
        final AlertDialog2 dialog = builder.show();

        // Only the positive button's FormSubmitClickListener receives the dialog itself. The
        // neutral, save and send-now buttons get WebhookButtonListener with mode bytes 0, 1 and 2,
        // and the test button gets ClickDispatchListener with mode byte 7.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FormSubmitClickListener(this, enabledSwitch, providerSpinner, urlInput, secretInput, expiringDaysInput, remindExpiredCheck, remindExpiringCheck, dialog));

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new WebhookButtonListener(this, enabledSwitch, providerSpinner, urlInput, secretInput, expiringDaysInput, remindExpiredCheck, remindExpiringCheck, (byte) 0));

        testBtn.setOnClickListener(new ClickDispatchListener(this, dialog, (byte) 7));

        saveBtn.setOnClickListener(new WebhookButtonListener(this, enabledSwitch, providerSpinner, urlInput, secretInput, expiringDaysInput, remindExpiredCheck, remindExpiringCheck, (byte) 1));

        sendToBtn.setOnClickListener(new WebhookButtonListener(this, enabledSwitch, providerSpinner, urlInput, secretInput, expiringDaysInput, remindExpiredCheck, remindExpiringCheck, (byte) 2));
    }

    /**
     * Unwraps a response to its config member. A config that is neither a JSONObject nor a Map
     * gives an empty object, and input that toJsonObject cannot parse throws JSONException.
     */
    public static JSONObject getConfigObject(Object value) throws JSONException {
        JSONObject full = toJsonObject(value);
        Object configValue = full.opt("config");
        if (configValue instanceof JSONObject) return (JSONObject) configValue;
        if (configValue instanceof Map) return new JSONObject((Map) configValue);
        return new JSONObject();
    }

    public static JSONObject toJsonObject(Object value) throws JSONException {
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof Map) return new JSONObject((Map) value);
        // Any other input is parsed from String.valueOf(value), so null becomes the text "null",
        // which is not a JSON object and throws.
        return new JSONObject(String.valueOf(value));
    }

    /**
     * Does the same conversion as toJsonObject for one member, but never throws: an absent or
     * other-typed value gives an empty object.
     */
    public static JSONObject optJsonObject(String name, JSONObject parent) {
        Object value = parent.opt(name);
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof Map) return new JSONObject((Map) value);
        return new JSONObject();
    }

    public final void handleRebindDecision(final JSONObject item, final boolean approved) {
        String userId = getStoredUserId();
        // A blank stored user id, or a failure to set up a temporary session for this team, only
        // toasts; no cloud call is made.
        if (userId == null || userId.trim().isEmpty() || !ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
            ToastUtil.show(this, getString(R.string.rebind_management_session_invalid));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("requestId", item.optString("requestId"));
        params.put("deviceId", deviceId);
        params.put("userId", getStoredUserId());
        if (!approved) {
            // A rejection carries a fixed reason text; an approval sends no reason.
            params.put("reason", "管理员拒绝");
        }
        // The flag chooses the cloud function name, and RebindDecisionCallback receives the same
        // flag to handle the reply.
        ParseCloud.callFunctionInBackground(approved ? "approveDeviceRebindRequest" : "rejectDeviceRebindRequest", params, new RebindDecisionCallback(this, approved));
    }

    /**
     * Inverse of the spinner selection in showWebhookSettings: positions 1 and 2 map to the two
     * alternative keys, and any other position, including -1, maps to the default.
     */
    public static String getProviderName(int position) {
        if (position == 1) return "wecom";
        if (position == 2) return "feishu";
        return "dingtalk";
    }

    public final String getProviderLabel(String provider) {
        if ("wecom".equalsIgnoreCase(provider)) return getString(R.string.common_provider_wecom);
        if ("feishu".equalsIgnoreCase(provider) || "lark".equalsIgnoreCase(provider)) return getString(R.string.common_provider_feishu);
        return getString(R.string.common_provider_dingtalk);
    }

    /**
     * Zeroing the timestamp and clearing both ids makes the next ensureSession refresh instead of
     * reusing the cache.
     */
    public final void resetSessionCache() {
        lastSessionTime = 0L;
        sessionTeamId = "";
        sessionUserId = "";
    }

    public final void ensureSession(final UserIdCallback onSuccess, final Runnable onError) {
        String userId = getStoredUserId();
        // A blank stored user id runs onError when one is given and then shows a toast, so callers
        // can undo any state they set before calling.
        if (userId == null || userId.trim().isEmpty()) {
            if (onError != null) onError.run();
            ToastUtil.show(this, getString(R.string.rebind_management_session_invalid));
            return;
        }
        // The cache is reused only when team and user match the last refresh, a current Parse user
        // exists, and under 300000 ms have passed. For example, a refresh at time t is reused by a
        // call at t+299999 ms but not at t+300000 ms. On a hit, onSuccess runs on the calling
        // thread.
        userId = userId.trim();
        // 会话缓存 5 分钟内有效
        if (!userId.isEmpty() && teamId != null && teamId.equals(sessionTeamId) && userId.equals(sessionUserId) && ParseUser.getCurrentUser() != null
                && System.currentTimeMillis() - lastSessionTime < 300000L) {
            onSuccess.onUserId(userId);
            return;
        }
        // On a cache miss the refresh runs on a separate named thread, so the caller does not
        // block; TaskRunner2 receives the user id, both callbacks and mode byte 7.
        new Thread(new TaskRunner2(this, userId, onSuccess, onError, (byte) 7), "member-session-refresh").start();
    }

    public final void refreshWithSession(boolean showStatus, final RefreshCallback onStatus, final Runnable onReady) {
        // A blank team id ends at once: the toast appears only when showStatus is set, but onReady
        // runs either way.
        if (teamId == null || teamId.trim().isEmpty()) {
            if (showStatus) ToastUtil.show(this, getString(R.string.rebind_management_invalid_request));
            onReady.run();
            return;
        }
        // onReady is also passed as the error runnable, so a blank user id runs it too.
        ensureSession(new RefreshSessionCallback(this, onReady, showStatus, onStatus), onReady);
    }

    /**
     * 更新成员汇总信息
     */
    public final void updateMemberSummary(JSONArray members) {
        // Returns early when the views are unbound.
        if (summaryView == null || emptyView == null) return;
        // A null array counts as zero, which shows the no-members text and the empty view. Online
        // counts the entries MemberListAdapter.isOnline accepts, and that includes null entries
        // returned by optJSONObject.
        int total = members != null ? members.length() : 0;
        int online = 0;
        for (int i = 0; members != null && i < members.length(); i++) {
            JSONObject m = members.optJSONObject(i);
            if (MemberListAdapter.isOnline(m)) online++;
        }
        summaryView.setText(total > 0 ? getString(R.string.member_management_summary, total, online) : getString(R.string.member_management_no_members));
        emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新 Webhook 配置状态摘要
     */
    public final void updateWebhookStatus(JSONObject status) {
        if (webhookSummaryView == null) return;
        String prefixLabel = getString(R.string.member_management_webhook_status);
        // Without a webhook URL only the bare prefix is shown; otherwise the prefix, provider
        // label and on/off label fill the format string.
        if (status == null || !status.optBoolean("hasWebhookUrl", false)) {
            webhookSummaryView.setText(prefixLabel);
            return;
        }
        String provider = status.optString("provider", "dingtalk");
        String label = getProviderLabel(provider);
        String switchLabel = getString(status.optBoolean("enabled", false) ? R.string.member_management_webhook_on : R.string.member_management_webhook_off);
        webhookSummaryView.setText(getString(R.string.member_management_webhook_status_provider, prefixLabel, label, switchLabel));
    }

    public final void refreshMembers() {
        if (teamId == null) return;
        // A call while a load is running only keeps the spinner showing, so this method starts at
        // most one load at a time.
        if (loading) {
            refreshLayout.setRefreshing(true);
            return;
        }

        loading = true;
        refreshLayout.setRefreshing(true);

        // 确保有有效的用户会话
        ensureSession(new RefreshCallback(this, (byte) 7), new MemberManagementTask(this, (byte) 5));
    }

    // ==================== 菜单 ====================

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_member_management, menu);
        MenuItem webhookItem = menu.findItem(R.id.action_webhook_settings);
        if (webhookItem != null) {
            // Forces the webhook item visible whatever the menu resource declares.
            webhookItem.setVisible(true);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_refresh) {
            refreshMembers();
            return true;
        } else if (id == R.id.action_duplicate_scan) {
            // The duplicate scan first asks for a request id and reason, which go to
            // RefreshCallback mode 6.
            showTextPrompt(getString(R.string.member_management_manual_duplicate_scan_button), new RefreshCallback(this, (byte) 6));
            return true;
        } else if (id == R.id.action_reset_duplicate_scan) {
            // The reset form adds issuer and account fields to the request id and reason;
            // DialogClickHandler2 receives all four views with mode byte 2.
            EditText etRequestId = new EditText(this);
            etRequestId.setHint(R.string.common_request_id);
            EditText etReason = new EditText(this);
            etReason.setHint(R.string.common_reason);
            etReason.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            EditText etIssuer = new EditText(this);
            etIssuer.setHint(R.string.totp_manual_issuer);
            etIssuer.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            EditText etAccount = new EditText(this);
            etAccount.setHint(R.string.totp_manual_account);
            etAccount.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(50, 20, 50, 0);
            layout.addView(etRequestId);
            layout.addView(etReason);
            layout.addView(etIssuer);
            layout.addView(etAccount);
            AlertBuilder builder = new AlertBuilder(this, 0);
            builder.setTitle(R.string.member_management_reset_duplicate_scan_button);
            builder.setView(layout);
            builder.setPositiveButton(R.string.common_submit, new DialogClickHandler2(this, etRequestId, etReason, etIssuer, etAccount, (byte) 2));
            builder.setNegativeButton(R.string.common_cancel, null);
            builder.show();
            return true;
        } else if (id == R.id.action_rebind_requests) {
            // With a blank team id this item does nothing but still consumes the click, and a
            // missing user id or session shows a toast. Pending requests are handled by
            // TeamCredentialCallback mode 4.
            if (teamId != null && !teamId.trim().isEmpty()) {
                String userId = getStoredUserId();
                if (userId != null && !userId.trim().isEmpty() && ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("teamId", teamId);
                    params.put("deviceId", deviceId);
                    params.put("userId", getStoredUserId());
                    params.put("status", "pending");
                    ParseCloud.callFunctionInBackground("listDeviceRebindRequests", params, new TeamCredentialCallback(this, (byte) 4));
                    return true;
                }
                ToastUtil.show(this, getString(R.string.rebind_management_session_invalid));
            }
            return true;
        } else if (id == R.id.action_webhook_settings) {
            // A cached status opens the dialog at once. Otherwise a non-cancelable spinner dialog
            // is shown unless one is already showing, and refreshWithSession runs with
            // RefreshCallback mode 5 and MemberManagementTask mode 4.
            if (webhookConfig != null) {
                showWebhookSettings(webhookConfig);
                return true;
            }
            if (progressDialog == null || !progressDialog.isShowing()) {
                String message = getString(R.string.rebind_management_member_list);
                LinearLayout container = new LinearLayout(this);
                container.setOrientation(LinearLayout.HORIZONTAL);
                int padding = 48;
                container.setPadding(padding, 28, padding, 16);
                ProgressBar bar = new ProgressBar(this);
                TextView tv = new TextView(this);
                tv.setText(message);
                tv.setTextSize(15f);
                tv.setPadding(24, 0, 0, 0);
                container.addView(bar);
                container.addView(tv);
                AlertBuilder builder = new AlertBuilder(this, 0);
                builder.setView(container);
                ((AlertParams) builder.params).cancelable = false;
                progressDialog = builder.show();
            }
            refreshWithSession(true, new RefreshCallback(this, (byte) 5), new MemberManagementTask(this, (byte) 4));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Presence is sent on every resume, including the first one.
        setPresence(true);
        // The first resume follows onCreate, which has already called refreshMembers, so only
        // later resumes reload.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        refreshMembers();
    }

    @Override
    public final void onPause() {
        setPresence(false);
        super.onPause();
    }

    public final void setPresence(boolean visible) {
        // Silently skips when the team id or stored user id is blank.
        if (teamId == null || teamId.trim().isEmpty()) return;
        String userId = PreferenceHelper.getInstance(this).getString("user_id", "");
        if (userId == null || userId.trim().isEmpty()) return;
        try {
            // Exceptions from sending status are swallowed, so onResume and onPause are not
            // interrupted by them.
            ParseManager.getInstance().sendMemberStatus(teamId, userId, visible);
        } catch (Exception ignored) {
        }
    }
}
