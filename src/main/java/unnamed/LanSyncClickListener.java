/*
 * Handles a button click for LanSyncActivity, with the kind byte choosing the action: 0 briefly
 * shows the pairing code, 1 stops or starts the sync server, 2 stops or starts discovery, and any
 * other value finishes the activity. All the state it reads and changes lives on the activity,
 * such as the serving flag, pairingCode, discovering, uiHandler and the buttons. Starting the
 * server first opens a dialog that pre-fills a random six-digit code and passes the text field to
 * ClickActionListener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ixmetec.hxhapp.LanSyncActivity;

import java.security.SecureRandom;
import java.util.Locale;

public final class LanSyncClickListener implements View.OnClickListener {
    public final LanSyncActivity activity;
    public final byte kind;

    public LanSyncClickListener(LanSyncActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanSyncActivity activity = this.activity;
        switch (kind) {
            case 0:
                SecureRandom secureRandom = LanSyncActivity.secureRandom;
                // The code is shown only while serving and only when it is non-empty. Removing any
                // pending timeoutTask before reposting it makes each click restart the 10-second
                // delay instead of queueing extra runs.
                if (activity.serving.get() && activity.pairingCode != null && !activity.pairingCode.isEmpty()) {
                    activity.uiHandler.removeCallbacks(activity.timeoutTask);
                    activity.statusText.setText("配对密码: " + activity.pairingCode + "（10 秒后自动隐藏）");
                    activity.uiHandler.postDelayed(activity.timeoutTask, 10000L);
                }
                break;
            case 1:
                SecureRandom secureRandom2 = LanSyncActivity.secureRandom;
                if (activity.serving.get()) {
                    activity.stopServer();
                } else {
                    // The button is disabled before serving is read again. If serving turned true
                    // in between, the server is stopped and LanSyncTask kind 2 runs one second
                    // later on the button.
                    activity.advertiseButton.setEnabled(false);
                    if (activity.serving.get()) {
                        activity.stopServer();
                        activity.advertiseButton.postDelayed(new LanSyncTask(activity, (byte) 2), 1000L);
                    } else {
                        EditText editText = new EditText(activity);
                        editText.setInputType(145);
                        editText.setHint("至少 6 位");
                        // nextInt(1000000) gives a value from 0 to 999999 and %06d zero-pads it,
                        // so 4271 becomes 004271. The cursor is then placed after the last digit.
                        editText.setText(String.format(Locale.getDefault(), "%06d", Integer.valueOf(LanSyncActivity.secureRandom.nextInt(1000000))));
                        editText.setSelection(editText.getText().length());
                        AlertBuilder alertBuilder = new AlertBuilder(activity);
                        AlertParams alertParams = (AlertParams) alertBuilder.params;
                        alertParams.title = "设置配对密码";
                        alertParams.message = "对方设备连接时需要输入相同的配对密码，数据将使用 AES-GCM 加密传输。";
                        alertBuilder.setView(editText);
                        // The EditText goes to ClickActionListener kind 5 so that its text is at
                        // hand when the positive button fires.
                        alertBuilder.setPositiveButton("启动服务", new ClickActionListener(activity, editText, (byte) 5));
                        alertBuilder.setNegativeButton("取消", new DialogClickHandler(activity, (byte) 1));
                        alertBuilder.create();
                        alertBuilder.show();
                    }
                }
                break;
            case 2:
                SecureRandom secureRandom3 = LanSyncActivity.secureRandom;
                // This follows the same pattern as the server toggle: disable the button, re-check
                // the state, and on a late change stop discovery and post LanSyncTask kind 9 after
                // one second.
                if (activity.discovering) {
                    activity.stopDiscovery();
                } else {
                    activity.searchButton.setEnabled(false);
                    if (activity.discovering) {
                        activity.stopDiscovery();
                        activity.searchButton.postDelayed(new LanSyncTask(activity, (byte) 9), 1000L);
                    } else {
                        activity.startDiscovery();
                    }
                }
                break;
            default:
                SecureRandom secureRandom4 = LanSyncActivity.secureRandom;
                activity.finish();
                break;
        }
    }
}
