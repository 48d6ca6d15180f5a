/*
 * Single click listener for the team screen whose byte id, fixed at construction, picks one action
 * in onClick. Actions start activities, open dialogs built with AlertBuilder, toggle the progress
 * panel, or pass a TeamActionRunnable or TaskRunner2 to TeamFragment.runInBackground. Dialogs that
 * need validation give their positive or neutral button a null listener in the builder and attach
 * the real handler after show through getButton. State is read from and written to the host
 * fragment, such as teamId, userId, the stored btnCreate, btnJoin and btnInvite buttons, and the
 * join-dialog caches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ixmetec.hxhapp.EventLogActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;
import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

    public final class TeamMenuClickListener implements android.view.View.OnClickListener {
        /**
         * Selects the branch in onClick: 0 to 15 each have a case, and any other value opens
         * member management.
         */
        public final byte id;
        /**
         * Fragment that every action reads state from and launches screens or dialogs through.
         */
        public final TeamFragment host;

        public TeamMenuClickListener(TeamFragment g, byte b) {
            this.id = b;
            this.host = g;
        }

        @Override
        public final void onClick(android.view.View v) {
            TeamFragment teamFragment;
            byte id = this.id;
            TeamFragment host = this.host;
            switch (id) {
                // Ids 0 and 6 both open the invite dialog.
                case 0: // 显示邀请弹窗
                    host.showInviteDialog();
                    return;

                case 1: // 日期条码
                    // If host.getActivity() returns null, the click does nothing.
                    if (host.getActivity() != null) {
                        android.content.Intent i = new android.content.Intent(
                                host.getActivity(),
                                DateBarcodeManageActivity.class
                        );
                        host.startActivity(i);
                        return;
                    }
                    return;

                case 2: { //团队推送通知设置
                    // The intent is built from getContext rather than getActivity.
                    Intent i = new Intent(
                            host.getContext(),
                            TeamNotificationSettingsActivity.class
                    );
                    host.startActivity(i);
                    return;
                }

                case 3: { // Edit API Config
                    // Returns quietly when host.getContext() is null, before any preference or dialog work.
                    if (host.getContext() == null) return;
                    // Team membership is checked before admin rights, so a user outside any team
                    // sees only the not-in-team message.
                    if (TextUtils.isEmpty(host.teamId)) {
                        host.showMessage(host.getString(R.string.not_in_team));
                        return;
                    }

                    SharedPreferences prefs = PreferenceHelper.getPreferences(host.getContext());

                    // Use the userId from the fragment if available;
                    // fall back to SharedPreferences.
                    String resolvedUserId = !TextUtils.isEmpty(host.userId)
                            ? host.userId
                            : prefs.getString("user_id", "");

                    // Admin status comes from two sources:
                    //   1. the is_admin flag in SharedPreferences
                    //   2. the admin label shown in tvAdminName
                    boolean isAdminChip = "管理员".contentEquals(host.tvAdminName.getText());
                    // && binds tighter than ||, so access is refused when neither admin source is
                    // set or when no user id was resolved; a user shown with the admin chip but
                    // with an empty id in both places is still refused.
                    if (!isAdminChip && !prefs.getBoolean("is_admin", false) || TextUtils.isEmpty(resolvedUserId)) {
                        host.showMessage(host.getString(R.string.only_admin_permission));
                        return;
                    }

                    // The dialog view is built in code rather than inflated, so every spacing is
                    // converted from dp through the host.
                    AlertBuilder builder = new AlertBuilder((Context) host.getContext(), R.style.CustomAlertDialogWarning);

                    ((AlertParams) builder.params).title = host.getString(R.string.menu_edit_api_config);

                    // Create dialog content programmatically
                    android.content.Context context = host.getContext();
                    int dp16 = host.dpToPx(16);

                    android.widget.LinearLayout container = new android.widget.LinearLayout(context);
                    container.setOrientation(android.widget.LinearLayout.VERTICAL);
                    // Left, top and right get 16dp of padding, the bottom only 8dp.
                    container.setPadding(dp16, dp16, dp16, host.dpToPx(8));
                    container.setBackgroundColor(context.getColor(R.color.md_surface_container_low));

                    // TextView for team info summary
                    android.widget.TextView tvTeamSummary = new android.widget.TextView(context);
                    tvTeamSummary.setTextColor(context.getColor(R.color.md_on_surface));
                    tvTeamSummary.setTextSize(14);
                    tvTeamSummary.setLineSpacing(host.dpToPx(3), 1.0f);
                    tvTeamSummary.setPadding(host.dpToPx(12), host.dpToPx(12), host.dpToPx(12), host.dpToPx(12));
                    tvTeamSummary.setBackgroundResource(R.drawable.bg_glass_orange_outline);
                    container.addView(tvTeamSummary, host.buildParams(10));

                    // Hint text
                    android.widget.TextView tvHint = new android.widget.TextView(context);
                    tvHint.setText(host.getString(R.string.team_api_config_hint));
                    tvHint.setTextColor(context.getColor(R.color.md_on_surface_variant));
                    tvHint.setTextSize(12);
                    container.addView(tvHint, host.buildParams(10));

                    // EditText for Host
                    final EditText etHost = host.createInput(context, host.getString(R.string.prefs_host), true);
                    container.addView(etHost, host.buildParams(8));

                    // EditText for Username
                    final EditText etUsername = host.createInput(context, host.getString(R.string.field_username_hint), true);
                    container.addView(etUsername, host.buildParams(8));

                    // EditText for Password
                    final EditText etPassword = host.createInput(context, host.getString(R.string.prefs_password), true);
                    container.addView(etPassword, host.buildParams(8));

                    // EditText for Endpoint
                    final EditText etEndpoint = host.createInput(context, host.getString(R.string.prefs_endpoint), false);
                    container.addView(etEndpoint, host.buildParams(8));

                    // Status text (for loading status)
                    final android.widget.TextView tvStatus = new android.widget.TextView(context);
                    tvStatus.setTextColor(context.getColor(R.color.md_on_surface_variant));
                    tvStatus.setTextSize(12);
                    container.addView(tvStatus, host.buildParams(0));

                    // The holder bundles the container, summary, status line and four inputs, so
                    // the form listeners and the background loader all work on the same views.
                    ServiceClient holder = new ServiceClient(0);
                    holder.container = container;
                    holder.messageView = tvTeamSummary;
                    holder.statusView = tvStatus;
                    holder.input1 = etHost;
                    holder.input2 = etUsername;
                    holder.input3 = etPassword;
                    holder.input4 = etEndpoint;

                    // The summary first shows the fragment's default team info.
                    tvTeamSummary.setText(host.buildDefaultTeamInfo());
                    builder.setView((LinearLayout) holder.container);
                    // Positive and neutral buttons get null listeners here; their real handlers
                    // are attached after show through FormClickListener.
                    builder.setPositiveButton(host.getString(R.string.confirm), null); //保存
                    builder.setNeutralButton(host.getString(R.string.create_clear_all), null); //清空
                    builder.setNegativeButton(host.getString(R.string.action_cancel), new DismissListener((byte) 10));

                    AlertDialog2 dialog = builder.create();
                    dialog.show();
                    host.styleDialogButtons(dialog);

                    // -3 and -1 are the dialog's neutral and positive button ids; getButton is
                    // only called once the dialog is showing.
                    final Button btnClear = dialog.getButton(-3);
                    final Button btnConfirm = dialog.getButton(-1);

                    // Both buttons share FormClickListener, told apart by mode 0 for clear and 1
                    // for confirm, and both carry the resolved user id.
                    FormClickListener dialogActionListener = new FormClickListener(host, holder, resolvedUserId, btnClear, (byte) 0);
                    btnClear.setOnClickListener(dialogActionListener);

                    FormClickListener confirmListener = new FormClickListener(host, holder, resolvedUserId, btnConfirm, (byte) 1);
                    btnConfirm.setOnClickListener(confirmListener);

                    // Add force reset data option for team API config dialog
                    try {
                        // The force-reset link is appended last, under the status line, after the
                        // dialog is already showing. Any exception while building it is swallowed,
                        // which leaves the dialog without the link.
                        android.widget.LinearLayout dialogContainer = (android.widget.LinearLayout) holder.container;
                        if (dialogContainer != null) {
                            android.widget.TextView tvForceSync = new android.widget.TextView(host.getContext());
                            tvForceSync.setText(host.getString(R.string.force_reset_data));
                            tvForceSync.setTextColor(host.getContext().getColor(R.color.md_error_container));
                            tvForceSync.setTextSize(15);
                            
                            // Vertical padding is 16dp computed from the display density directly
                            // and truncated to an int.
                            int vPad = (int) (16 * host.getResources().getDisplayMetrics().density);
                            tvForceSync.setPadding(0, vPad, 0, vPad);
                            
                            // The reset handler receives the dialog as well as the resolved user
                            // id.
                            tvForceSync.setOnClickListener(new ResetDataClickListener(host, dialog, resolvedUserId, (byte) 0));
                            dialogContainer.addView(tvForceSync);
                        }
                    } catch (Exception ignored) {}

                    // Disable clear until cloud values arrive; show loading status
                    btnClear.setEnabled(false);
                    host.setStatusText(holder, host.getString(R.string.loading_team_api_config), false);
                    // The background loader is handed the same holder and the clear button that
                    // was just disabled.
                    TeamFragment.runInBackground(new TaskRunner2(host, resolvedUserId, holder, btnClear, (byte) 19));
                    return;
                }

                case 4: { // 事件日志
                    // getActivity is read once into ctx; when it is null, nothing starts.
                    android.content.Context ctx = host.getActivity();
                    if (ctx != null) {
                        Intent i = new Intent(
                                ctx,
                                EventLogActivity.class
                        );
                        host.startActivity(i);
                    }
                }
                    return;


                case 5:
                    // The flag is flipped first, then the panel and arrow animate toward the new
                    // state over 300 ms.
                    host.hasShownStatus = !host.hasShownStatus;
                    if (host.hasShownStatus) {
                        // 0 is View.VISIBLE. The panel is made visible and set transparent before
                        // it fades in, while the arrow turns to 180 degrees.
                        host.layoutProgress.setVisibility(0);
                        host.imgArrow.animate().rotation(180f).setDuration(300).start();
                        host.layoutProgress.setAlpha(0f);
                        host.layoutProgress.animate().alpha(1f).setDuration(300).start();
                    } else {
                        host.imgArrow.animate().rotation(0f).setDuration(300).start();
                        // Hiding only fades to transparent; the end action, TeamActionRunnable
                        // code 0, runs once the fade finishes.
                        host.layoutProgress.animate().alpha(0f).setDuration(300).withEndAction(new TeamActionRunnable(host, (byte) 0)).start();
                    }
                    return;

                case 6: // Invite joiners
                    host.showInviteDialog();
                    return;




                case 7: { // Sync data
                    // Refers to the same host as the local read above.
                    teamFragment = this.host;
                    ParseSyncManager psm = ParseSyncManager.getInstance(teamFragment.getContext());
                    if (psm != null) {
                        // resetIfStale runs before isSyncing is read, so the check sees any change
                        // it makes.
                        psm.resetIfStale();
                        if (psm.isSyncing) {
                            // With a sync running but no context, the click returns without a
                            // dialog and without starting another sync.
                            if (teamFragment.getContext() == null) {
                                return;
                            }
                            AlertBuilder builder = new AlertBuilder((Context) teamFragment.getContext(), R.style.CustomAlertDialogWarning);
                            ((AlertParams) builder.params).title = teamFragment.getString(R.string.sync_data_title);
                            ((AlertParams) builder.params).message = teamFragment.getString(R.string.sync_data_in_progress);
                            // The force-reset choice passes the sync manager to
                            // ClickActionListener with code 12; cancel has no listener of its own.
                            builder.setPositiveButton(
                                    teamFragment.getString(R.string.sync_force_reset),
                                    new ClickActionListener(teamFragment, psm, (byte) 12));
                            builder.setNegativeButton(teamFragment.getString(R.string.sync_cancel), null);
                            AlertDialog2 dialog = builder.create();
                            dialog.show();
                            teamFragment.styleDialogButtons(dialog);
                            return;
                        }
                    }
                    if (teamFragment.getActivity() != null) {
                        // A new sync starts only when getActivity() is non-null, isAdded() is true, z is false and
                        // a team id is set. The not-in-team message is the only feedback any of
                        // these checks gives.
                        if (teamFragment.isAdded() && !teamFragment.isRemoving()) {
                            String string = teamFragment.teamId;
                            if (string == null || string.isEmpty()) {
                                teamFragment.showMessage(teamFragment.getString(R.string.sync_not_in_team));
                            } else {
                                // A new sync runs off the UI thread through TeamActionRunnable
                                // code 5.
                                TeamFragment.runInBackground(new TeamActionRunnable(teamFragment, (byte) 5));
                            }
                        }
                    }
                    return;
                }



                case 8: { // Create team - show dialog for team name and optional details
                    teamFragment = this.host;

                    AlertBuilder builder = new AlertBuilder((Context) teamFragment.getContext(), R.style.CustomAlertDialogWarning);
                    ((AlertParams) builder.params).title = teamFragment.getString(R.string.create_team_dialog_title);

                    LayoutInflater layoutInflater = LayoutInflater.from(teamFragment.getContext());
                    View view = layoutInflater.inflate(R.layout.dialog_create_team, (ViewGroup) null);

                    // The four inputs come from dialog_create_team; the generated default name
                    // goes into the nickname field, not the team-name field.
                    EditText etTeamName = (EditText) view.findViewById(R.id.et_team_name);
                    EditText etInviteCode = (EditText) view.findViewById(R.id.et_invite_code);
                    EditText etNickname = (EditText) view.findViewById(R.id.et_nickname);
                    EditText etEmail = (EditText) view.findViewById(R.id.et_contact_email);

                    builder.setPositiveButton(teamFragment.getString(R.string.create_team_confirm), null);
                    builder.setNegativeButton(teamFragment.getString(R.string.cancel), new DismissListener((byte) 7));
                    builder.setView(view);

                    AlertDialog2 dialog = builder.create();
                    dialog.show();
                    teamFragment.styleDialogButtons(dialog);

                    // The positive button is stored on the fragment and starts disabled.
                    teamFragment.btnCreate = dialog.getButton(-1); // BUTTON_POSITIVE
                    teamFragment.btnCreate.setEnabled(false);

                    // Default name plus a random suffix
                    String defTemName = teamFragment.getString(R.string.create_team_default_name);
                    String randomSuffix = TeamFragment.randomSuffix();
                    // The default is the resource string followed directly by the random suffix,
                    // with no separator.
                    String defaultTeamName = defTemName + randomSuffix;

                    // Validate on input change
                    TextWatcher validator = new TextWatcherHelper(teamFragment, etTeamName, etInviteCode, etNickname, etEmail, (byte) 1);
                    etTeamName.addTextChangedListener(validator);
                    etInviteCode.addTextChangedListener(validator);
                    etEmail.addTextChangedListener(validator);
                    etNickname.addTextChangedListener(validator);

                    // Ensure the dialog shows the generated default with suffix
                    etNickname.setText(defaultTeamName);

                    // Create clicks go to DialogClickListener7 in mode 0 with the four fields and
                    // the dialog.
                    teamFragment.btnCreate.setOnClickListener(new DialogClickListener7(
                            teamFragment, etTeamName, etInviteCode, etNickname, etEmail, dialog, (byte) 0));

                    // Initial validation
                    teamFragment.validateInputs(etTeamName, etInviteCode, etNickname, etEmail, teamFragment.btnCreate);
                    return;
                }



                case 9: { // Join team - show dialog for team name, invite code, and optional details
                    teamFragment = this.host;
                    // Both caches are cleared each time the join dialog opens.
                    teamFragment.teamNameCache = null;
                    teamFragment.inviteCodeCache = null;

                    AlertBuilder builder = new AlertBuilder(teamFragment.getContext(), R.style.CustomAlertDialogWarning);
                    ((AlertParams) builder.params).title = teamFragment.getString(R.string.join_team_dialog_title);

                    LayoutInflater layoutInflater = LayoutInflater.from(teamFragment.getContext());
                    View view = layoutInflater.inflate(R.layout.dialog_join_team, null);

                    EditText etTeamName = (EditText) view.findViewById(R.id.et_join_team_name);
                    EditText etInviteCode = (EditText) view.findViewById(R.id.et_invite_code);
                    // The description field uses the et_nickname id from the join layout.
                    EditText etTeamDesc = (EditText) view.findViewById(R.id.et_nickname);
                    final android.view.View btnClearTeamName = view.findViewById(R.id.btn_clear_team_name);
                    final android.widget.TextView tvSimilarTeams = view.findViewById(R.id.tv_similar_teams);
                    final android.view.View layoutInviteNameContainer = view.findViewById(R.id.layout_invite_name_container);
                    final android.view.View llInviteCodeLabel = view.findViewById(R.id.ll_invite_code_label);

                    builder.setPositiveButton(teamFragment.getString(R.string.join_team_confirm), null);

                    builder.setNegativeButton(teamFragment.getString(R.string.cancel), new DismissListener((byte) 11));
                    builder.setView(view);

                    AlertDialog2 dialog = builder.create();
                    dialog.show();
                    teamFragment.styleDialogButtons(dialog);

                    // Dismissal is handled by TeamDialogDismissListener with code 2.
                    dialog.setOnDismissListener(new TeamDialogDismissListener(teamFragment, dialog, (byte) 2 ));

                    // Clear team name button
                    if (btnClearTeamName != null) {
                        btnClearTeamName.setOnClickListener(new ButtonClickListener(teamFragment, dialog, etTeamName, etInviteCode, etTeamDesc, layoutInviteNameContainer, llInviteCodeLabel, tvSimilarTeams));
                    }

                    // btnJoin is stored on the fragment and starts disabled.
                    teamFragment.btnJoin = dialog.getButton(-1);
                    teamFragment.btnJoin.setEnabled(false);

                    // Validate on input change
                    TextWatcher validator = new JoinTeamTextWatcher(teamFragment, etTeamName, etInviteCode, etTeamDesc);

                    // Only name and invite code are watched at this point. The description gets
                    // the watcher after its prefill, so that setText does not fire it.
                    etTeamName.addTextChangedListener(validator);
                    etInviteCode.addTextChangedListener(validator);

                    // Prefill the default name with a random suffix and keep it editable
                    String defTemName = teamFragment.getString(R.string.create_team_default_name);
                    String randomSuffix = TeamFragment.randomSuffix();
                    String defaultTeamName = defTemName + randomSuffix;
                    etTeamDesc.setText(defaultTeamName);
                    etTeamDesc.setEnabled(true);
                    etTeamDesc.addTextChangedListener(validator);

                    // Join clicks go to ClickHandler3 in mode 1 with the three fields and the
                    // dialog.
                    View.OnClickListener dialogClickListener = new ClickHandler3(
                            teamFragment, etTeamName, etInviteCode, etTeamDesc, dialog, (byte) 1);
                    teamFragment.btnJoin.setOnClickListener(dialogClickListener);

                    // Initial validation
                    boolean canSubmit = teamFragment.canSubmit(
                            etTeamName.getText().toString().trim(),
                            CommonUtils.getTrimmedText(etInviteCode),
                            etTeamDesc.getText().toString().trim());
                    teamFragment.btnJoin.setEnabled(canSubmit);
                    return;
                }

                case 10: { // Delete Team
                    teamFragment = this.host;
                    // This confirmation uses AlertBuilder without a style, and its positive button
                    // carries the leave-team label and ConfirmListener code 8.
                    AlertBuilder builder = new AlertBuilder(teamFragment.getContext());
                    ((AlertParams) builder.params).title = teamFragment.getString(R.string.delete_team_title);
                    ((AlertParams) builder.params).message = teamFragment.getString(R.string.delete_team_message);

                    builder.setPositiveButton(
                            teamFragment.getString(R.string.leave_team_button),
                            new ConfirmListener(teamFragment, (byte) 8));

                    builder.setNegativeButton(
                            teamFragment.getString(R.string.cancel),
                            new DismissListener((byte) 9));

                    AlertDialog2 dialog3 = builder.create();
                    dialog3.show();
                    teamFragment.styleDialogButtons(dialog3);
                    return;
                }


                // Ids 11 and 12 only queue TeamActionRunnable codes 1 and 8 in the background.
                case 11:
                    teamFragment = this.host;
                    TeamFragment.runInBackground(
                            new TeamActionRunnable(
                                    teamFragment, (byte) 1));
                    return;

                case 12:
                    teamFragment = this.host;
                    TeamFragment.runInBackground(new TeamActionRunnable((TeamFragment) teamFragment, (byte) 8));
                    return;

                case 13: { // Invite member dialog
                    teamFragment = this.host;

                    AlertBuilder invBuilder = new AlertBuilder((Context) teamFragment.getContext(), R.style.CustomAlertDialogWarning);
                    ((AlertParams) invBuilder.params).title = teamFragment.getString(R.string.invite_dialog_title);

                    LayoutInflater invInflater = LayoutInflater.from(teamFragment.getContext());
                    View invView = invInflater.inflate(R.layout.dialog_invite_team, (ViewGroup) null);

                    // The invite layout reuses ids: et_team_name holds the inviter name and
                    // et_invite_code holds the email.
                    EditText etInviterName = (EditText) invView.findViewById(R.id.et_team_name);
                    EditText etInviterEmail = (EditText) invView.findViewById(R.id.et_invite_code);
                    EditText etInviterPhone = (EditText) invView.findViewById(R.id.et_contact_phone);
                    EditText etInviterTag = (EditText) invView.findViewById(R.id.et_contact_email);

                    invBuilder.setPositiveButton(teamFragment.getString(R.string.invite_confirm), null);
                    invBuilder.setNegativeButton(teamFragment.getString(R.string.cancel), new DismissListener((byte) 8));
                    invBuilder.setView(invView);

                    AlertDialog2 invDialog = invBuilder.create();
                    invDialog.show();
                    teamFragment.styleDialogButtons(invDialog);

                    // btnInvite starts disabled; no validation runs on opening, only through the
                    // watcher when a field is edited.
                    teamFragment.btnInvite = invDialog.getButton(-1);
                    teamFragment.btnInvite.setEnabled(false);

                    // TextWatcherHelper mode 0 watches the invite fields, while the create dialog
                    // uses mode 1.
                    TextWatcher inviteValidator = new TextWatcherHelper(teamFragment, etInviterName, etInviterEmail, etInviterPhone, etInviterTag, (byte) 0);
                    etInviterName.addTextChangedListener(inviteValidator);
                    etInviterEmail.addTextChangedListener(inviteValidator);
                    etInviterPhone.addTextChangedListener(inviteValidator);
                    etInviterTag.addTextChangedListener(inviteValidator);

                    teamFragment.btnInvite.setOnClickListener(new DialogClickListener7(
                            teamFragment, etInviterName, etInviterEmail, etInviterPhone, etInviterTag, invDialog, (byte) 1));
                    return;
                }

                case 14: { // Authenticator
                    teamFragment = this.host;
                    android.content.Intent sopIntent = new android.content.Intent(teamFragment.getContext(), AuthenticatorActivity.class);
                    String sopTeamId = teamFragment.teamId;
                    // A null team id is sent as an empty string.
                    sopIntent.putExtra("teamId", sopTeamId != null ? sopTeamId : "");
                    teamFragment.startActivity(sopIntent);
                    return;
                }

                case 15: {
                    teamFragment = this.host;
                    String userTeam = teamFragment.teamId;

                    // Without a team, a toast is shown and nothing runs in the background.
                    if (userTeam == null || userTeam.isEmpty()) {
                        ToastUtil.show(
                                teamFragment.getContext(),
                                teamFragment.getString(
                                        R.string.join_team_not_joined
                                )
                        );
                        return;
                    }

                    TeamFragment.runInBackground(new TeamActionRunnable(teamFragment, (byte) 2));
                    return;
                }
                default: {
                    teamFragment = this.host;
                    android.content.Intent userIntent = new android.content.Intent(
                            teamFragment.getContext(),
                            MemberManagementActivity.class
                    );
                    // teamId is put as it is, even when null, together with the device id from
                    // ParseManager.
                    userIntent.putExtra("teamId", teamFragment.teamId);
                    userIntent.putExtra("deviceId", ParseManager.getInstance().getDeviceId());
                    teamFragment.startActivity(userIntent);
                    return;
                }
            }
        }
    }
