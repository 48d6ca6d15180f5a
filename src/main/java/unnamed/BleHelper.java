/*
 * The server and client callbacks share the localName, ssid and password fields. The server
 * callback answers reads from them; the client callback fills ssid, then password, and hands both
 * to the LAN sync screen. Joiner-side failures all go to the BleCallback's onError with one string
 * resource. Each GATT step first checks hasConnectPermission. The advertise and scan callbacks are
 * given this helper when the object is made.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The Bluetooth LE side of the LAN sync: the host advertises the sync service and serves its name
 * and hotspot credentials over GATT, a joiner scans for hosts of the service, connects to one and
 * reads them.
 */
public final class BleHelper {
    /**
     * Both sides must use this same id; the joiner looks the service up by it after discovery.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("6a79d0d8-a83d-4742-b96e-6df1546abd8b");
    /** The host's name. */
    public static final UUID CHARACTERISTIC_UUID_1 = UUID.fromString("2ca9e242-4518-435b-bab8-02f948beb143");
    /** The hotspot SSID, readable over an encrypted link only. */
    public static final UUID CHARACTERISTIC_UUID_2 = UUID.fromString("4a4287c7-f758-4451-9014-09c2edad9662");
    /** The hotspot password, readable over an encrypted link only. */
    public static final UUID CHARACTERISTIC_UUID_3 = UUID.fromString("88c945ba-2042-4c51-a23e-31988cfac851");

    public final Context context;
    public final BleCallback callback;
    public final BluetoothManager bluetoothManager;
    public final BluetoothAdapter bluetoothAdapter;
    public final AdvertisingListener advertiseCallback = new AdvertisingListener(this);
    public final BleScanCallback scanCallback = new BleScanCallback(this);
    /**
     * Null until a server is opened; read requests that arrive while it is null get no response.
     */
    public BluetoothGattServer gattServer;
    public BluetoothGatt gattClient;
    public BluetoothLeAdvertiser advertiser;
    public BluetoothLeScanner scanner;
    public boolean scanning;
    public boolean advertising;
    /**
     * Empty at start. A host serves the values set here, and a joiner overwrites ssid and password
     * with what it reads.
     */
    public String localName = "";
    public String ssid = "";
    public String password = "";

    /** Answers reads of the service's characteristics with the current name and credentials. */
    public final BluetoothGattServerCallback gattCallback = new BluetoothGattServerCallback() {
        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            // A characteristic other than the three known ones maps to null and is answered with
            // GATT_READ_NOT_PERMITTED.
            String value = CHARACTERISTIC_UUID_1.equals(uuid) ? localName
                    : CHARACTERISTIC_UUID_2.equals(uuid) ? ssid
                    : CHARACTERISTIC_UUID_3.equals(uuid) ? password : null;
            BluetoothGattServer server = gattServer;
            if (server == null || !hasConnectPermission()) {
                return;
            }
            if (value == null) {
                server.sendResponse(device, requestId, BluetoothGatt.GATT_READ_NOT_PERMITTED, offset, null);
                return;
            }
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            // Long values are read in pieces by offset. For a 30-byte value, offset 22 returns the
            // last 8 bytes, offset 30 returns an empty array with success, and offset 31 is
            // rejected as an invalid offset.
            if (offset > bytes.length) {
                server.sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
                return;
            }
            byte[] rest = new byte[bytes.length - offset];
            System.arraycopy(bytes, offset, rest, 0, rest.length);
            server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, rest);
        }
    };

    /**
     * The joiner's side: once connected it finds the sync service and reads the SSID, then the
     * password; with both the LAN sync screen asks to join that hotspot.
     */
    public final BluetoothGattCallback clientCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (!hasConnectPermission()) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Discovery leads on to onServicesDiscovered, which starts the reads.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && status != BluetoothGatt.GATT_SUCCESS) {
                callback.onError(context.getString(2131888134));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (status != BluetoothGatt.GATT_SUCCESS || service == null || !hasConnectPermission()) {
                callback.onError(context.getString(2131888134));
                return;
            }
            // The SSID is read first. The password read is started only from the SSID's result, so
            // the two reads never overlap.
            gatt.readCharacteristic(service.getCharacteristic(CHARACTERISTIC_UUID_2));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The older callback forwards to the variant that receives the value as a byte array,
            // so both platform paths share one handler.
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS || !hasConnectPermission()) {
                callback.onError(context.getString(2131888134));
                return;
            }
            // Decoded as UTF-8, the same encoding the server side uses for the bytes it sends.
            String text = new String(value, StandardCharsets.UTF_8);
            if (CHARACTERISTIC_UUID_2.equals(characteristic.getUuid())) {
                ssid = text;
                gatt.readCharacteristic(gatt.getService(SERVICE_UUID).getCharacteristic(CHARACTERISTIC_UUID_3));
            } else if (CHARACTERISTIC_UUID_3.equals(characteristic.getUuid())) {
                password = text;
                // The callback's target must be the LAN sync screen, or this cast fails.
                EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) callback.target;
                activity.runOnUiThread(() -> {
                    activity.ssid = ssid;
                    activity.pairingCode = password;
                    // The screen's fields are all set on its own thread before the confirm dialog
                    // reads them; the secret key is derived from the password just read.
                    activity.secretKey = FragmentStore.deriveKey(password);
                    activity.showConfirmDialog();
                });
            }
        }
    };

    public BleHelper(Context context, BleCallback callback) {
        this.context = context;
        this.callback = callback;
        this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Without a Bluetooth manager the adapter stays null, and isBluetoothEnabled then returns
        // false.
        this.bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
    }

    public boolean hasConnectPermission() {
        // Below API 31 there is no runtime connect permission, so the check passes there.
        return Build.VERSION.SDK_INT < 31
                || context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /** Whether the Bluetooth objects may still be driven: the adapter is on and the app may connect. */
    public boolean isActive() {
        return isBluetoothEnabled() && hasConnectPermission();
    }
}
