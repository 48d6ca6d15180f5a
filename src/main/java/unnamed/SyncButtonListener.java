/*
 * Handles clicks for several buttons of EnhancedLanSyncActivity, with the action byte choosing the
 * effect: 0 reveals the pairing code, 1 closes the activity, 2 hosts, 3 scans for a host, and any
 * other value opens the HMS QR scanner. Hosting opens a BLE GATT server, then a local-only Wi-Fi
 * hotspot, then BLE advertising. Scanning clears the device list and starts a BLE scan filtered on
 * the service UUID the host advertises. While a sync runs, actions 2 and 3 only show a toast.
 * Below API 33, they check location first and may stop at a dialog.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

import com.huawei.hms.ml.scan.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.security.SecureRandom;
import java.util.ArrayList;

public final class SyncButtonListener implements View.OnClickListener {
    public final EnhancedLanSyncActivity activity;
    /**
     * Chosen at construction, so every click on this listener takes the same branch.
     */
    public final byte action;

    public SyncButtonListener(EnhancedLanSyncActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        EnhancedLanSyncActivity activity = this.activity;
        SecureRandom secureRandom = EnhancedLanSyncActivity.RAND;
        switch (action) {
            case 0:
                activity.revealPairingCode();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                // While a sync is under way, the click only shows a toast and starts nothing.
                if (activity.isSyncing.get()) {
                    ToastUtil.show(activity, activity.getString(2131887359));
                    break;
                }
                else {
                    // From API 33 these checks are skipped here, and the hotspot step below checks
                    // NEARBY_WIFI_DEVICES instead.
                    if (Build.VERSION.SDK_INT < 33) {
                        final LocationManager locationManager = (LocationManager) activity.getSystemService("location");
                        boolean locationEnabled = false;
                        // locationEnabled becomes true only by breaking out of this block.
                        // Reaching its last line means location is off, whichever API branch ran.
                        checkLocation: {
                            // API 28 and up asks LocationManager directly, and a null
                            // LocationManager counts as off. Older releases read the
                            // Settings.Secure location_mode value, where 0 is the off mode.
                            if (Build.VERSION.SDK_INT >= 28) {
                                if (locationManager != null && locationManager.isLocationEnabled()) {
                                    locationEnabled = true;
                                    break checkLocation;
                                }
                            }
                            else {
                                int locationMode;
                                try {
                                    locationMode = Settings.Secure.getInt(activity.getContentResolver(), "location_mode");
                                }
                                catch (final Settings.SettingNotFoundException ex) {
                                    ex.printStackTrace();
                                    // A missing setting is treated as mode 0, so location counts
                                    // as off.
                                    locationMode = 0;
                                }
                                if (locationMode != 0) {
                                    locationEnabled = true;
                                    break checkLocation;
                                }
                            }
                            locationEnabled = false;
                        }
                        // With location off, the code shows a non-cancelable dialog whose positive
                        // and negative buttons are ActionDialogClickListener kinds 2 and 3. It
                        // then returns without touching Bluetooth.
                        if (!locationEnabled) {
                            Log.e("EnhancedLanSync", "❌ 位置服务未开启！");
                            activity.showMessage(activity.getString(2131887327));
                            final AlertBuilder alertBuilder = new AlertBuilder(activity, 2131951970);
                            final String string = activity.getString(2131887270);
                            ((AlertParams) alertBuilder.params).title = string;
                            final String string2 = activity.getString(2131887269);
                            ((AlertParams) alertBuilder.params).message = string2;
                            alertBuilder.setPositiveButton(activity.getString(2131887248), new ActionDialogClickListener(activity, (byte) 2));
                            alertBuilder.setNegativeButton(activity.getString(2131887124), new ActionDialogClickListener(activity, (byte) 3));
                            alertBuilder.setNotCancelable();
                            final AlertDialog2 dialog = alertBuilder.create();
                            dialog.show();
                            activity.styleDialogButtons(dialog);
                            return;
                        }
                        // Location is on but the permission is missing, so the same dialog shape
                        // is shown with other texts and button kinds 6 and 7, again returning
                        // before any setup.
                        if (!activity.hasLocationPermission()) {
                            Log.e("EnhancedLanSync", "❌ 位置权限检查失败！显示权限对话框");
                            activity.showMessage(activity.getString(2131887330));
                            final AlertBuilder alertBuilder2 = new AlertBuilder(activity, 2131951970);
                            final String string3 = activity.getString(2131887268);
                            ((AlertParams) alertBuilder2.params).title = string3;
                            final String string4 = activity.getString(2131887267);
                            ((AlertParams) alertBuilder2.params).message = string4;
                            alertBuilder2.setPositiveButton(activity.getString(2131887248), new ActionDialogClickListener(activity, (byte) 6));
                            alertBuilder2.setNegativeButton(activity.getString(2131887124), new ActionDialogClickListener(activity, (byte) 7));
                            alertBuilder2.setNotCancelable();
                            final AlertDialog2 dialog2 = alertBuilder2.create();
                            dialog2.show();
                            activity.styleDialogButtons(dialog2);
                            return;
                        }
                    }
                    // Set before anything starts; action 3 sets it to false.
                    activity.isReceiver = true;
                    activity.showMessage(activity.getString(2131887344));
                    // Uses the last four digits of the clock without padding: a clock value ending
                    // in 51234 gives HXH_1234, and one ending in 0042 gives HXH_42.
                    final String label = "HXH_" + System.currentTimeMillis() % 10000L;
                    final BleHelper bleHelper = activity.bleHelper;
                    final BleCallback callback = bleHelper.callback;
                    final Context context = bleHelper.context;
                    // Every GATT failure breaks out of this block to the generic message after it.
                    // Only a working server goes on to the hotspot and advertising steps and then
                    // returns.
                    startHost: {
                        if (!bleHelper.isBluetoothEnabled()) {
                            callback.onError(context.getString(2131888134));
                            break startHost;
                        }
                        // Stored before the server opens, so it stays set even when opening fails.
                        bleHelper.localName = label;
                        try {
                            // A null server is reported through the callback and skips everything
                            // after this block.
                            if ((bleHelper.gattServer = bleHelper.bluetoothManager.openGattServer(context, bleHelper.gattCallback)) == null) {
                                callback.onError(context.getString(2131888132));
                                break startHost;
                            }
                            // Service type 0 is a primary service. Each characteristic allows read
                            // and write (property bits 2 and 8). The first grants plain read and
                            // write permission (1 and 16), while the other two require encrypted
                            // read and write (2 and 32).
                            final BluetoothGattService bluetoothGattService = new BluetoothGattService(BleHelper.SERVICE_UUID, 0);
                            bluetoothGattService.addCharacteristic(new BluetoothGattCharacteristic(BleHelper.CHARACTERISTIC_UUID_1, 10, 17));
                            bluetoothGattService.addCharacteristic(new BluetoothGattCharacteristic(BleHelper.CHARACTERISTIC_UUID_2, 10, 34));
                            bluetoothGattService.addCharacteristic(new BluetoothGattCharacteristic(BleHelper.CHARACTERISTIC_UUID_3, 10, 34));
                            bleHelper.gattServer.addService(bluetoothGattService);
                            // Success is reported once the service is added, before the hotspot or
                            // advertising start.
                            callback.onSuccess(context.getString(2131888131));
                        }
                        catch (final Exception ex2) {
                            // Any exception while opening or filling the server is logged and
                            // reported with its message, and the hotspot and advertising steps are
                            // skipped.
                            Log.e("BluetoothSyncManager", "初始化 GATT 服务器失败", ex2);
                            callback.onError(context.getString(2131888133, ex2.getMessage()));
                            break startHost;
                        }
                        // The manager's fields are cast to what this code needs: host to
                        // HotspotCallback, source to the activity, and fragmentMap to WifiManager.
                        // A different type in any of them fails with ClassCastException.
                        final FragmentStore hotspotManager = activity.hotspotManager;
                        final HotspotCallback hotspotCallback = (HotspotCallback) hotspotManager.host;
                        final EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) hotspotManager.source;
                        // Leaving this block, on error or success, still goes on to advertising,
                        // so a hotspot failure does not stop BLE advertising.
                        startHotspot: {
                            // Repeats the location-service and fine-location-permission checks for
                            // the manager's own activity. Failures are reported through
                            // onHotspotError and onHotspotStatus instead of dialogs.
                            if (Build.VERSION.SDK_INT < 33) {
                                final LocationManager locationManager2 = (LocationManager) enhancedLanSyncActivity.getSystemService("location");
                                boolean hotspotLocationEnabled = false;
                                checkHotspotLocation: {
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        if (locationManager2 != null && locationManager2.isLocationEnabled()) {
                                            hotspotLocationEnabled = true;
                                            break checkHotspotLocation;
                                        }
                                    }
                                    else {
                                        int hotspotLocationMode;
                                        try {
                                            hotspotLocationMode = Settings.Secure.getInt(enhancedLanSyncActivity.getContentResolver(), "location_mode");
                                        }
                                        catch (final Settings.SettingNotFoundException ex3) {
                                            ex3.printStackTrace();
                                            hotspotLocationMode = 0;
                                        }
                                        if (hotspotLocationMode != 0) {
                                            hotspotLocationEnabled = true;
                                            break checkHotspotLocation;
                                        }
                                    }
                                    hotspotLocationEnabled = false;
                                }
                                if (!hotspotLocationEnabled) {
                                    Log.e("WiFiHotspotManager", "❌ 位置服务未开启！");
                                    hotspotCallback.onHotspotError(enhancedLanSyncActivity.getString(2131888213));
                                    hotspotCallback.onHotspotStatus(enhancedLanSyncActivity.getString(2131888210));
                                    break startHotspot;
                                }
                                // 0 is PackageManager.PERMISSION_GRANTED, so any other value means
                                // fine location is not granted.
                                if (PermissionRequester.checkSelfPermission(enhancedLanSyncActivity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                                    Log.e("WiFiHotspotManager", "❌ 缺少位置权限！");
                                    hotspotCallback.onHotspotError(enhancedLanSyncActivity.getString(2131888214));
                                    hotspotCallback.onHotspotStatus(enhancedLanSyncActivity.getString(2131888211));
                                    break startHotspot;
                                }
                            }
                            // From API 33 the hotspot needs NEARBY_WIFI_DEVICES; without it, only
                            // an error is reported and no hotspot is requested.
                            if (Build.VERSION.SDK_INT >= 33 && PermissionRequester.checkSelfPermission(enhancedLanSyncActivity, "android.permission.NEARBY_WIFI_DEVICES") != 0) {
                                Log.e("WiFiHotspotManager", "❌ 缺少 NEARBY_WIFI_DEVICES 权限！");
                                hotspotCallback.onHotspotError(enhancedLanSyncActivity.getString(2131888215));
                            }
                            else {
                                android.os.Process.myUid();
                                try {
                                    // The status is sent before the request. The hotspot result
                                    // arrives later through LocalHotspotCallback, which holds the
                                    // manager.
                                    hotspotCallback.onHotspotStatus(enhancedLanSyncActivity.getString(2131888223));
                                    ((WifiManager) hotspotManager.fragmentMap).startLocalOnlyHotspot(new LocalHotspotCallback(hotspotManager), null);
                                }
                                catch (final Exception ex4) {
                                    // Any exception from the start request is logged and reported
                                    // with its message, and execution continues to advertising.
                                    Log.e("WiFiHotspotManager", "启动热点失败", ex4);
                                    hotspotCallback.onHotspotError(enhancedLanSyncActivity.getString(2131888221, ex4.getMessage()));
                                }
                            }
                        }
                        // Advertising is tried whatever the hotspot outcome. Each failure below
                        // only reports an error through the callback.
                        final BleHelper bleHelper2 = activity.bleHelper;
                        final Context context2 = bleHelper2.context;
                        final BleCallback callback2 = bleHelper2.callback;
                        if (!bleHelper2.isBluetoothEnabled()) {
                            callback2.onError(context2.getString(2131888134));
                        }
                        else {
                            final BluetoothAdapter bluetoothAdapter = bleHelper2.bluetoothAdapter;
                            if (bluetoothAdapter == null) {
                                callback2.onError(context2.getString(2131888123));
                            }
                            else if ((bleHelper2.advertiser = bluetoothAdapter.getBluetoothLeAdvertiser()) == null) {
                                callback2.onError(context2.getString(2131888135));
                            }
                            else {
                                // Uses balanced advertise mode (1), connectable, no timeout (0)
                                // and high transmit power (3).
                                final AdvertiseSettings advertiseSettings = new AdvertiseSettings.Builder().setAdvertiseMode(1).setConnectable(true).setTimeout(0).setTxPowerLevel(3).build();
                                // Carries only the service UUID, without device name or power
                                // level. That UUID is what the scan filter in action 3 matches.
                                final AdvertiseData advertiseData = new AdvertiseData.Builder().setIncludeDeviceName(false).setIncludeTxPowerLevel(false).addServiceUuid(new ParcelUuid(BleHelper.SERVICE_UUID)).build();
                                // Success is reported right after the start call; the actual
                                // outcome goes to advertiseCallback.
                                bleHelper2.advertiser.startAdvertising(advertiseSettings, advertiseData, bleHelper2.advertiseCallback);
                                callback2.onSuccess(context2.getString(2131888126));
                            }
                        }
                        // Both start buttons are disabled once the GATT server is up, whatever
                        // happened to the hotspot and advertising. The return then skips the
                        // failure message below.
                        activity.startHotspotBtn.setEnabled(false);
                        activity.scanToConnectBtn.setEnabled(false);
                        return;
                    }
                    // Reached only when the GATT server could not be started
                    activity.showMessage(activity.getString(2131887306));
                    break;
                }
            case 3:
                if (activity.isSyncing.get()) {
                    ToastUtil.show(activity, activity.getString(2131887359));
                    break;
                }
                else {
                    // Below API 33, scanning checks only the permission, not whether location is
                    // on. It shows the dialog directly, with button kinds 4 and 5.
                    if (Build.VERSION.SDK_INT < 33 && !activity.hasLocationPermission()) {
                        final AlertBuilder alertBuilder3 = new AlertBuilder(activity, 2131951970);
                        ((AlertParams) alertBuilder3.params).title = activity.getString(2131887268);
                        ((AlertParams) alertBuilder3.params).message = activity.getString(2131887266);
                        alertBuilder3.setPositiveButton(activity.getString(2131887248), new ActionDialogClickListener(activity, (byte) 4));
                        alertBuilder3.setNegativeButton(activity.getString(2131887124), new ActionDialogClickListener(activity, (byte) 5));
                        alertBuilder3.setNotCancelable();
                        alertBuilder3.show();
                        break;
                    }
                    // Marks this device as the scanning side.
                    activity.isReceiver = false;
                    activity.showMessage(activity.getString(2131887340));
                    // Drops the results of any earlier scan and refreshes the list before scanning
                    // again.
                    activity.deviceMap.clear();
                    activity.deviceList.clear();
                    activity.deviceAdapter.notifyDataSetChanged();
                    final BleHelper bleHelper3 = activity.bleHelper;
                    final Context context3 = bleHelper3.context;
                    final BleCallback callback3 = bleHelper3.callback;
                    if (!bleHelper3.isBluetoothEnabled()) {
                        callback3.onError(context3.getString(2131888134));
                    }
                    else if (bleHelper3.bluetoothAdapter == null) {
                        callback3.onError(context3.getString(2131888123));
                    }
                    else if ((bleHelper3.scanner = bleHelper3.bluetoothAdapter.getBluetoothLeScanner()) == null) {
                        // A null scanner is reported as an error, and the scanning flag is left
                        // unset.
                        callback3.onError(context3.getString(2131888136));
                    }
                    else {
                        final ArrayList<ScanFilter> list = new ArrayList<ScanFilter>();
                        // Only devices advertising SERVICE_UUID, as action 2 does, are reported.
                        list.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BleHelper.SERVICE_UUID)).build());
                        // Scan mode 1 is balanced.
                        final ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(1).build();
                        bleHelper3.scanner.startScan(list, scanSettings, bleHelper3.scanCallback);
                        // Set only after startScan returns; results arrive through scanCallback.
                        bleHelper3.scanning = true;
                        callback3.onSuccess(context3.getString(2131888139));
                    }
                    // The buttons are disabled on every path past the permission check, including
                    // when scanning failed to start.
                    activity.startHotspotBtn.setEnabled(false);
                    activity.scanToConnectBtn.setEnabled(false);
                    break;
                }
            default:
                // Opens the HMS scanner restricted to QR codes; the result comes back to the
                // activity with request code 3.
                ScanUtil.startScan(activity, 3, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).create());
                break;
        }
    }
}
