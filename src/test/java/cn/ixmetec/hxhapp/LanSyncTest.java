/*
 * Exercises LAN sync from four entry points. The first test starts a host server with a pairing
 * code and waits until it serves. It then points a client task at the host over loopback with the
 * same code, confirms the dialog that appears and checks that both ends report success. The second
 * feeds a JSON record straight into the import path. The third starts a hotspot host and lets a
 * joiner arrive by a scanned code. The fourth drives the Bluetooth client callback with a shadow
 * GATT service.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.ScanUtil;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialog2;
import unnamed.BleHelper;
import unnamed.FragmentStore;
import unnamed.InventoryItem;
import unnamed.LanSyncTask;
import unnamed.LocalHotspotCallback;
import unnamed.SyncClientTask;

/**
 * Two LAN sync screens, one serving and one joining with the pairing code, swap their batches over a loopback socket;
 * a joiner that reads the host's hotspot over Bluetooth takes the key of its pairing code.
 */
@RunWith(RobolectricTestRunner.class)
public class LanSyncTest {

    @Test
    public void joinerWithPairingCodeSyncsWithHost() throws Exception {
        LanSyncActivity host = Robolectric.buildActivity(LanSyncActivity.class).setup().get();
        LanSyncActivity joiner = Robolectric.buildActivity(LanSyncActivity.class).setup().get();
        InventoryItem batch = new InventoryItem("6901234567892", "Milk", "2026-01-01", 30, "day", "2026-01-31", "yes", 4, "A1", "dairy");
        // The insert runs off the main thread and is awaited, so the batch exists before the
        // server starts.
        CompletableFuture.runAsync(() -> AppDatabase.getInstance(host).productDao().insertEntity(batch)).get();

        host.pairingCode = "482913";
        new LanSyncTask(host, (byte) 2).run();
        // Polls the host's serving flag for up to about 30 seconds; host.port is read only after
        // this loop.
        for (int i = 0; i < 600 && !host.serving.get(); i++) {
            Thread.sleep(50);
        }
        NsdServiceInfo service = new NsdServiceInfo();
        service.setPort(host.port);
        SyncClientTask join = new SyncClientTask(joiner, "host", InetAddress.getLoopbackAddress(), service, "482913");
        // doInBackground runs on a pool thread because the test must keep the main looper free to
        // show and answer the confirmation dialog while the exchange is under way.
        CompletableFuture<Boolean> joined = CompletableFuture.supplyAsync(() -> join.doInBackground());

        // The exchange waits at a confirmation dialog, and pressing its positive button lets it go
        // on.
        BatchListEditTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog2);
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BatchListEditTest.idleUntil(joined::isDone);
        // If the join fails, the client's statusMessage becomes the assertion message.
        assertTrue(join.statusMessage, joined.get(1, TimeUnit.SECONDS));
        BatchListEditTest.idleUntil(() -> "同步完成！".equals(host.statusText.getText().toString()));
        assertEquals("同步完成！", host.statusText.getText().toString());

        // Host and joiner live in one process and so share one database. After the swap, the
        // single batch must still be one row with quantity 4, not a duplicate.
        List<InventoryItem> all = CompletableFuture.supplyAsync(() -> (List<InventoryItem>) AppDatabase.getInstance(host).productDao().getAllEntities()).get();
        assertEquals(1, all.size());
        assertEquals(4, all.get(0).getQuantity());
        host.stopServer();
    }

    @Test
    public void aBatchThePeerChangedReplacesTheStoredOne() throws Exception {
        LanSyncActivity screen = Robolectric.buildActivity(LanSyncActivity.class).setup().get();
        InventoryItem stored = new InventoryItem("6901234567892", "Milk", "2026-01-01", 30, "day", "2026-01-31", "yes", 4, "A1", "dairy");
        CompletableFuture.runAsync(() -> AppDatabase.getInstance(screen).productDao().insertEntity(stored)).get();
        InventoryItem received = new InventoryItem("6901234567892", "Milk", "2026-01-01", 30, "day", "2026-01-31", "yes", 7, "A1", "dairy");
        // The received record differs from the stored one only in quantity, 7 instead of 4.
        JSONArray records = LanSyncActivity.toJsonArray(List.of(received));

        CompletableFuture.runAsync(() -> screen.importSyncData(records)).get();

        List<InventoryItem> all = CompletableFuture.supplyAsync(() -> (List<InventoryItem>) AppDatabase.getInstance(screen).productDao().getAllEntities()).get();
        // One row with quantity 7 means the import matched the stored batch and replaced it rather
        // than adding a second row.
        assertEquals(1, all.size());
        assertEquals(7, all.get(0).getQuantity());
    }

    @Test
    public void hotspotHostShowsTheCompletionOfTheSync() throws Exception {
        EnhancedLanSyncActivity host = Robolectric.buildActivity(EnhancedLanSyncActivity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NEARBY_WIFI_DEVICES);
        // The start button only requests a hotspot; the test then plays the system's answer
        // itself.
        host.startHotspotBtn.performClick();
        // The system answers the hotspot request with the network it opened.
        WifiManager wifi = (WifiManager) host.getSystemService(Context.WIFI_SERVICE);
        SoftApConfiguration network = new SoftApConfiguration.Builder().setSsid("HXH_hotspot")
                .setPassphrase("48291357", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        new LocalHotspotCallback(host.hotspotManager).onStarted(wifi.new LocalOnlyHotspotReservation(network));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Once the reservation is handled, the info text must no longer be the stopped message.
        assertNotEquals(host.getString(R.string.hotspot_stopped), host.infoText.getText().toString());

        EnhancedLanSyncActivity joiner = Robolectric.buildActivity(EnhancedLanSyncActivity.class).setup().get();
        Intent scanned = new Intent().putExtra(ScanUtil.RESULT, new HmsScan("HXH_hotspot;48291357;127.0.0.1", 1));
        joiner.onActivityResult(3, Activity.RESULT_OK, scanned);
        // The host's pairing progress reaching step 3 shows that the joiner got through to it.
        assertTrue(BatchListEditTest.idleUntil(() -> host.pairingProgress.currentStep == 3));
    }

    @Test
    public void bluetoothJoinDerivesTheKeyOfThePairingCode() throws Exception {
        EnhancedLanSyncActivity joiner = Robolectric.buildActivity(EnhancedLanSyncActivity.class).setup().get();
        shadowOf(joiner.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The host's sync service as the joiner reads it over Bluetooth.
        BluetoothGattService service = new BluetoothGattService(BleHelper.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic ssid = new BluetoothGattCharacteristic(BleHelper.CHARACTERISTIC_UUID_2,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED);
        // Characteristic values are UTF-8 bytes; one holds the network name and the other the
        // pairing code that doubles as the passphrase.
        ssid.setValue("HXH_hotspot".getBytes(StandardCharsets.UTF_8));
        BluetoothGattCharacteristic password = new BluetoothGattCharacteristic(BleHelper.CHARACTERISTIC_UUID_3,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED);
        password.setValue("48291357".getBytes(StandardCharsets.UTF_8));
        service.addCharacteristic(ssid);
        service.addCharacteristic(password);
        // This is a shadow GATT for an arbitrary remote address. Its callback is the joiner's
        // client callback, so discovery and read results come back to the joiner.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).setGattCallback(joiner.bleHelper.clientCallback);

        // Reporting a successful connection lets the joiner's client callback go on to the
        // service, and idling the looper runs what it posts.
        joiner.bleHelper.clientCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        // The key must equal the one derived from the password characteristic's value.
        assertArrayEquals(FragmentStore.deriveKey("48291357"), joiner.secretKey);
    }
}
