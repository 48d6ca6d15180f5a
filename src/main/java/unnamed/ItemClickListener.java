/*
 * Handles clicks for several screens, choosing the action from the type byte together with which
 * constructor was used. The activity constructor serves list item clicks: onItemClick casts target
 * to the activity that type implies and acts on the clicked position, from recomputing a date to
 * confirming a device sync or opening a diff screen. The token constructor serves button clicks on
 * a token row, either copying the token or asking the fragment to restore it. Type values mean
 * different things in the two paths.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.AdapterView;

import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.LanSyncActivity;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundListActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Picks the branch in onClick and in onItemClick; the target passed in must be the activity
     * class the chosen branch casts to.
     */
    public final byte type;
    public final BaseActivity target;
    public final ItemFragment fragment;
    public final String token;
    public final String code;
    public final String expiry;

    /**
     * Sets only target; fragment and the token fields stay null.
     */
    public ItemClickListener(BaseActivity target, byte type) {
        this.type = type;
        this.target = target;
        this.fragment = null;
        this.token = null;
        this.code = null;
        this.expiry = null;
    }

    /**
     * A printed token's button on the batch tab: type 0 copies the whole token, which the list
     * shows shortened; type 1 restores a revoked token.
     */
    public ItemClickListener(ItemFragment fragment, String token, String code, String expiry, byte type) {
        this.type = type;
        this.target = null;
        this.fragment = fragment;
        this.token = token;
        this.code = code;
        this.expiry = expiry;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // Puts the full token on the clipboard under the label token, then shows it in a
            // toast.
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("token", token));
            ToastUtil.show(view.getContext(), token);
            return;
        }
        // Any type other than 0 sends a restore request with an empty final argument.
        fragment.submitStatusChange("restore", token, code, expiry, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 0:
                EditProductActivity activity = (EditProductActivity) target;
                // The expiry is recomputed only when both the start date and the quantity have
                // text.
                if (!activity.startDateInput.getText().toString().isEmpty()
                        && !activity.quantityInput.getText().toString().isEmpty()) {
                    activity.computeExpiryDate();
                }
                break;
            case 1:
                EnhancedLanSyncActivity enhanced = (EnhancedLanSyncActivity) target;
                // The list holds names and deviceMap maps each name to its Bluetooth device; a
                // name with no device does nothing.
                String deviceName = (String) enhanced.deviceList.get(position);
                BluetoothDevice device = (BluetoothDevice) enhanced.deviceMap.get(deviceName);
                if (device != null) {
                    AlertBuilder builder = new AlertBuilder(enhanced);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = enhanced.getString(2131887254);
                    params.message = enhanced.getString(2131887253, deviceName);
                    final String name = deviceName;
                    final BluetoothDevice dev = device;
                    // Confirming hands the name and device to ClickHandler2; the negative button
                    // has no listener and just closes the dialog.
                    builder.setPositiveButton(enhanced.getString(2131887239), new ClickHandler2(enhanced, name, dev));
                    builder.setNegativeButton(enhanced.getString(2131887124), null);
                    builder.show();
                }
                break;
            case 2:
                LanSyncActivity lanSync = (LanSyncActivity) target;
                String deviceDescription = (String) lanSync.deviceAdapter.getItem(position);
                if (deviceDescription != null) {
                    // The text before the first " (" is the device name that keys deviceMap; each
                    // entry must contain " (", since otherwise indexOf returns -1 and substring
                    // throws.
                    int idx = deviceDescription.indexOf(" (");
                    String deviceName2 = deviceDescription.substring(0, idx);
                    NsdServiceInfo serviceInfo = (NsdServiceInfo) lanSync.deviceMap.get(deviceName2);
                    if (serviceInfo != null) {
                        // A service without a resolved host only gets a toast asking the user to
                        // retry.
                        if (serviceInfo.getHost() == null) {
                            ToastUtil.show(lanSync, "无法解析设备地址，请重试");
                        } else {
                            // Prefers the deviceName TXT attribute, decoded with the platform
                            // default charset, over the service name.
                            String displayName = serviceInfo.getAttributes().containsKey("deviceName") ? new String(serviceInfo.getAttributes().get("deviceName")) : serviceInfo.getServiceName();
                            AlertBuilder builder = new AlertBuilder(lanSync);
                            AlertParams params = (AlertParams) builder.params;
                            params.title = "连接设备";
                            params.message = ExceptionFactory.concat("是否向设备 '", displayName, "' 发送同步请求？");
                            // Confirming passes the service info to ClickActionListener with type
                            // 4.
                            builder.setPositiveButton("确定", new ClickActionListener(lanSync, serviceInfo, (byte) 4));
                            builder.setNegativeButton("取消", null);
                            builder.show();
                        }
                    }
                }
                break;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                // Stores the chosen area as the default category; nothing else changes here.
                mainActivity.defaultCategory = (String) mainActivity.areaAdapter.getItem(position);
                break;
            default:
                // Any type not matched above lands here, not only 4.
                ProductBatchRoundListActivity roundList = (ProductBatchRoundListActivity) target;
                SyncRecord record = (SyncRecord) roundList.rounds.get(position);
                Intent intent = new Intent(roundList, ProductBatchRoundDiffActivity.class);
                // Passes code, name and extra as round_id, scope_type and team_id; a null extra
                // becomes an empty string.
                intent.putExtra("round_id", record.code);
                intent.putExtra("scope_type", record.name);
                String teamId = record.extra;
                intent.putExtra("team_id", teamId == null ? "" : teamId);
                roundList.startActivity(intent);
                break;
        }
    }
}
