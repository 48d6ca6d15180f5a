/*
 * Handles dialog button clicks for three different screens, with mode choosing the behaviour and
 * four Object slots reinterpreted per mode. Mode 0 reads a pairing password and starts a LAN sync
 * client task. Mode 1, which only the second constructor sets, builds a rejection reply for an
 * incoming sync request and sends it on a new thread, closing the socket if the reply cannot be
 * built. Any other mode collects administrator credentials from four text fields and calls a Parse
 * cloud function. Callers must put objects into the slots whose types match the casts of the
 * chosen mode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class DialogClickHandler2 implements android.content.DialogInterface.OnClickListener {

    /**
     * 0 means pairing password, 1 means rejecting a sync request, and any other value means the
     * admin credential update.
     */
    public final byte mode;

    public final BaseActivity owner;

    /**
     * Holds the password EditText in mode 0, the reply BufferedWriter in mode 1, and the admin
     * name EditText otherwise.
     */
    public final java.lang.Object channel;

    public final java.lang.Object label;

    /**
     * Holds the NsdServiceInfo in mode 0, the response-sent AtomicBoolean in mode 1, and the admin
     * password EditText otherwise.
     */
    public final java.lang.Object flag;

    public final java.lang.Object socket;

    /**
     * In mode 0, flag must be an NsdServiceInfo, socket an InetAddress and label a String. In the
     * default mode, all three must be EditTexts.
     */
    public DialogClickHandler2(final BaseActivity owner, final android.widget.EditText channel, final java.lang.Object flag, final java.lang.Object socket, final java.lang.Object label, final byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.channel = channel;
        this.flag = flag;
        this.socket = socket;
        this.label = label;
    }

    /**
     * Always builds mode 1, so the slot types are fixed by the parameter list.
     */
    public DialogClickHandler2(cn.ixmetec.hxhapp.LanSyncActivity owner, java.io.BufferedWriter channel, String label, AtomicBoolean flag, java.net.Socket socket) {
        this.mode = 1;
        this.owner = owner;
        this.channel = channel;
        this.label = label;
        this.flag = flag;
        this.socket = socket;
    }

    @Override
    public void onClick(final android.content.DialogInterface dialog, final int which) {
        switch (mode) {
            case 0 -> {
                cn.ixmetec.hxhapp.LanSyncActivity activity = (cn.ixmetec.hxhapp.LanSyncActivity) owner;
                android.widget.EditText pwdInput = (android.widget.EditText) channel;
                android.net.nsd.NsdServiceInfo info = (android.net.nsd.NsdServiceInfo) flag;
                java.net.InetAddress address = (java.net.InetAddress) socket;
                String defaultSyncServerMode = (String) label;
                // Null text becomes an empty string. An empty or all-blank password shows a toast
                // and returns without starting any task.
                java.lang.String pwd = pwdInput.getText() == null ? "" : CommonUtils.getTrimmedText(pwdInput);
                if (pwd.isEmpty()) {
                    ToastUtil.show(activity, "请输入配对密码");
                    return;
                }
                address.getHostAddress();
                info.getPort();
                // The task receives the activity, the sync mode string, the resolved address, the
                // service info and the trimmed password.
                new SyncClientTask(activity, defaultSyncServerMode, address, info, pwd).execute();
            }
            case 1 -> {
                String defaultSyncServerMode = (String) label;
                AtomicBoolean responseSent = (AtomicBoolean) flag;
                java.net.Socket socket = (java.net.Socket) this.socket;
                cn.ixmetec.hxhapp.LanSyncActivity activity = (cn.ixmetec.hxhapp.LanSyncActivity) owner;
                java.io.BufferedWriter writer = (java.io.BufferedWriter) channel;
                try {
                    // Reply with accepted set to false and the local device name, so the requester
                    // learns that the request was declined.
                    final JSONObject resp = new JSONObject();
                    resp.put("type", "syncResponse");
                    resp.put("accepted", false);
                    resp.put("deviceName", activity.deviceName);
                    // The write runs on a new thread instead of the UI thread that delivers dialog
                    // clicks.
                    new Thread(new BackgroundTask(activity, writer, resp, defaultSyncServerMode, responseSent, socket)).start();
                } catch (Exception e) {
                    android.util.Log.w("LanSyncActivity", "构造拒绝响应失败", e);
                    responseSent.set(true);
                    if (socket != null) {
                        try {
                            if (!socket.isClosed()) {
                                socket.close();
                            }
                        } catch (java.io.IOException closeError) {
                            android.util.Log.w("LanSyncActivity", "关闭socket失败", closeError);
                        }
                    }
                }
            }
            default -> {
                cn.ixmetec.hxhapp.ui.member.MemberManagementActivity activity = (cn.ixmetec.hxhapp.ui.member.MemberManagementActivity) owner;
                android.widget.EditText etName = (android.widget.EditText) channel;
                android.widget.EditText etPassword = (android.widget.EditText) flag;
                android.widget.EditText etNewTeamPassword = (android.widget.EditText) socket;
                android.widget.EditText etNewAdminPassword = (android.widget.EditText) label;
                // These values are not trimmed, unlike the mode-0 password.
                String adminName = etName.getText().toString();
                String adminPassword = etPassword.getText().toString();
                String newTeamPassword = etNewTeamPassword.getText().toString();
                String newAdminPassword = etNewAdminPassword.getText().toString();
                java.util.HashMap<String, Object> params = new java.util.HashMap<>();
                params.put("teamId", activity.teamId);
                params.put("adminName", adminName);
                params.put("adminPassword", adminPassword);
                params.put("deviceId", activity.deviceId);
                // Empty new-password fields are left out of the request, so only filled-in changes
                // are sent.
                if (!newTeamPassword.isEmpty()) {
                    params.put("newTeamPassword", newTeamPassword);
                }
                if (!newAdminPassword.isEmpty()) {
                    params.put("newAdminPassword", newAdminPassword);
                }
                // The cloud call runs in the background, and its outcome goes to
                // TeamCredentialCallback in mode 7.
                com.parse.ParseCloud.callFunctionInBackground(
                        "updateTeamCredentialsAdmin",
                        params,
                        new TeamCredentialCallback(activity, (byte) 7));
            }
        }
    }

}
