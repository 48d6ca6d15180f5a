/*
 * Forwards BLE scan results and failures from the Android scanner to the BleHelper's callback.
 * Each result's device name is resolved, then delivered together with the device on the activity's
 * UI thread. A failure clears the helper's scanning flag and reports a formatted message.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

/**
 * BLE扫描回调
 */
public final class BleScanCallback extends ScanCallback {
    /**
     * BleHelper实例
     */
    public final BleHelper owner;

    public BleScanCallback(BleHelper bleHelper) {
        this.owner = bleHelper;
    }

    /**
     * 扫描到设备时调用，在界面线程上转发设备名称和设备
     *
     * @param callbackType 触发回调的回调类型
     * @param result       结果
     */
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        BluetoothDevice device = result.getDevice();
        String deviceName;
        // getName is called only with the connect permission, because newer Android releases throw
        // SecurityException without it. Without the permission an empty name is sent.
        if (this.owner.hasConnectPermission()) {
            deviceName = device.getName();
            if (deviceName == null) {
                // A device that advertises no name gets the text of a string resource instead.
                deviceName = this.owner.context.getString(2131888262);
            }
        } else {
            deviceName = "";
        }
        BleCallback bleCallback = this.owner.callback;
        ((EnhancedLanSyncActivity) bleCallback.target).runOnUiThread(new CallbackRunnable(bleCallback, deviceName, device, (byte) 14));
    }

    /**
     * 扫描失败时调用，清除扫描状态并报告错误
     *
     * @param errorCode 错误代码
     */
    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        this.owner.scanning = false;
        BleCallback bleCallback = this.owner.callback;
        // The error goes to onError directly rather than through runOnUiThread.
        bleCallback.onError(this.owner.context.getString(2131888138, errorCode));
    }
}
