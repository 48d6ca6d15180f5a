/*
 * Syncs inventory records between two devices on a local network. The receiver side holds a
 * local-only hotspot and a server socket. The sender side scans a QR code that carries the SSID,
 * the pairing code and an optional IP, then connects. Both sides run a newline-delimited JSON
 * handshake: v3 peers answer a random challenge with a PBKDF2-based proof, other peers are checked
 * against a static v2 hash. After acceptance both sides exchange encrypted JSON arrays keyed by
 * secretKey; the receiver reads then replies and the sender writes then reads, so the two orders
 * must stay mirrored. stopAll tears down BLE, the hotspot reservation and the server socket, and
 * clears isSyncing.
 */
package cn.ixmetec.hxhapp;

import android.Manifest;
import android.content.Context;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.ui.SpringStepBar;

import com.huawei.hms.ml.scan.HmsScan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.BleHelper;
import unnamed.LanSyncRunnable;
import unnamed.PoiSheetRows;
import unnamed.TransactionRunnable;
import unnamed.SyncButtonListener;
import unnamed.AlertParams;
import unnamed.ActionDialogClickListener;
import unnamed.ClickHandler2;
import unnamed.SwitchTask;
import unnamed.ToastUtil;
import unnamed.ScanResultParser;
import unnamed.AlertBuilder;
import unnamed.MessageTask;
import unnamed.AlertDialog2;
import unnamed.PermissionRequester;
import unnamed.Logger4;
import unnamed.FragmentStore;
import unnamed.ItemClickListener;
import unnamed.OpenFileRunnable;
import unnamed.InventoryItem;
import unnamed.DbTransactions;
import unnamed.BleCallback;
import unnamed.HotspotCallback;
import unnamed.MultiTypeHolder;
import unnamed.CountTask;
import unnamed.CommonUtils;

/**
 * 局域网同步Activity
 *
 * 接收方开启热点并等待连接，发送方扫描二维码获取SSID/配对码后连接，
 * 双方经过握手校验后通过Socket交换库存数据。
 */
public class EnhancedLanSyncActivity extends BaseActivity {
    // TAG用于日志记录
    private static final String TAG = "EnhancedLanSync";

    // 扫码请求码
    private static final int REQUEST_SCAN_QR = 3;

    // 安全随机数生成器（用于握手挑战）
    public static final SecureRandom RAND = new SecureRandom();

    // 主线程Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 配对码显示10秒后执行的Runnable
    public final LanSyncRunnable timeoutChecker = new LanSyncRunnable(this, (byte) 0);

    // 是否为接收方标志
    public boolean isReceiver = false;

    // UI组件
    public Button startHotspotBtn;          // 开启热点按钮
    public Button scanToConnectBtn;         // 扫码按钮
    public Button stopAllBtn;               // 停止全部按钮
    public ListView deviceListView;         // 设备列表展示
    public TextView infoText;               // 信息文本栏
    public SpringStepBar pairingProgress;       // 配对进度条
    public ImageView successImage;          // 成功图片展示
    public View resultLayout;               // 结果展示布局
    public TextView resultMessageText; // 结果展示消息文本
    /**
     * onCreate gives it a click listener, and revealPairingCode writes the pairing code into it
     * for a limited time.
     */
    public TextView resultDetailText;   // 可点击的详情文本（接收方临时显示配对码）

    // 临时热点相关
    public FragmentStore hotspotManager;             // 临时热点管理
    /**
     * stopAll closes it only if it is open. Closing it makes a thread blocked in accept() throw a
     * SocketException.
     */
    public ServerSocket serverSocket;              // 服务器socket
    /**
     * Set by FragmentStore.deriveKey(pairingCode) when a scanned code is present. Both sync
     * directions build their MultiTypeHolder from it, so both devices need the same pairing code
     * for the encrypted arrays to be readable.
     */
    public byte[] secretKey;              // 由配对码派生的密钥
    /**
     * QR parsing can set ssid and pairingCode to null, not only to empty, so every check on them
     * tests both cases.
     */
    public String ssid = "";                        // 临时热点SSID
    public String pairingCode = "";                // 临时热点密码

    // BLE管理器
    public BleHelper bleHelper;

    // 设备列表
    public ArrayAdapter<String> deviceAdapter;
    public final HashMap<String, BluetoothDevice> deviceMap = new HashMap<>();
    /**
     * Backing list of deviceAdapter, which onCreate binds to deviceListView.
     */
    public final ArrayList<String> deviceList = new ArrayList<>();

    // 上次信任的设备
    public String lastTrustedPayload = null;

    /**
     * Created as a cached pool in onCreate and stopped with shutdownNow in onDestroy. startSync
     * and startConnection submit to it, so they need onCreate to have run.
     */
    public ExecutorService executor;                    // 线程池

    // 控制标志：同步在进行中时，禁止直接返回
    public final AtomicBoolean isSyncing = new AtomicBoolean(false);
    /**
     * Replaced on every sync with a fresh MultiTypeHolder built over the current secretKey.
     */
    public MultiTypeHolder protocol;

    /**
     * 检测ip是否在同一子网
     * @param ip 要检测的IP地址
     * @return true=同一子网，false=不同子网
     */
    public static boolean isSameSubnet(String ip) {
        try {
            String localIp = getLocalIpAddress();
            if (localIp == null || ip == null || ip.isEmpty()) {
                return false;
            }
            // 提取子网部分（前三个字节）
            String[] localParts = localIp.split("\\.");
            String[] targetParts = ip.split("\\.");
            // IPv6 text or any string that does not split into exactly four parts is treated as a
            // different subnet.
            if (localParts.length != 4 || targetParts.length != 4) {
                return false;
            }
            return localParts[0].equals(targetParts[0]) &&
                    localParts[1].equals(targetParts[1]) &&
                    localParts[2].equals(targetParts[2]);
        } catch (Exception e) {
            // Any failure during the check, including a parse problem, counts as not the same
            // subnet.
            Log.e(TAG, "检查网段失败", e);
            return false;
        }
    }

    /**
     * 计算字符串的SHA-256十六进制摘要，失败返回空串
     */
    public static String sha256Hex(String text) {
        try {
            // A null text throws inside the try, so it yields an empty string. Otherwise the
            // result is 64 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // For a byte argument, %02x prints the unsigned value, so a negative byte such as
                // -1 becomes "ff" rather than a sign-extended string.
                builder.append(String.format(Locale.US, "%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            Log.e(TAG, "SHA-256 计算失败", e);
            return "";
        }
    }

    /**
     * 字节数组转十六进制字符串
     */
    public static String toHex(byte[] bytes) {
        // Capacity is two characters per byte. For example, the 16-byte handshake challenge
        // becomes 32 hex characters.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(Locale.US, "%02x", b));
        }
        return builder.toString();
    }

    /**
     * v3 配对证明：以挑战为盐对密码做 PBKDF2，再取 SHA-256
     */
    public static String computeV3Proof(String password, String challenge) {
        // An empty or null password, or an empty challenge, gives an empty proof. serverHandshake
        // treats an empty received proof as a rejection.
        if (password != null && !password.isEmpty() && !challenge.isEmpty()) {
            try {
                // The challenge's UTF-8 bytes are the salt, with 120000 iterations and a 256-bit
                // output. Because each connection gets a fresh challenge, the proof changes every
                // handshake even with the same pairing code.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), challenge.getBytes(StandardCharsets.UTF_8), 120000, 256);
                byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
                spec.clearPassword();
                // The 32-byte derived key is hex-encoded to 64 characters, and that string is
                // hashed again to 64 hex characters. Client and server must apply this exact
                // chain, or the proofs never match.
                return sha256Hex(toHex(encoded));
            } catch (Exception e) {
                Log.e(TAG, "v3 配对证明计算失败", e);
                return "";
            }
        }
        return "";
    }

    /**
     * 格式化IP地址（从int转换为string）
     */
    public static void formatIp(int ip) {
        String.format("%d.%d.%d.%d",
                (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
    }

    /**
     * 获取本机局域网IPv4地址
     */
    public static String getLocalIpAddress() {
        try {
            // Three candidate slots, returned in this priority after the scan: any 192.168.49.x
            // address, then hotspot-range addresses on AP/WLAN names, then the first private
            // address seen.
            String fallbackHotspotIp = null;       // 192.168.49.x 网段IP（次优）
            String fallbackWifiIp = null;          // WLAN/AP接口上的热点网段IP
            String fallbackAnyIp = null;           // 任意私有网段IP（最后备选）
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            String ip = address.getHostAddress();
                            String interfaceName = networkInterface.getName().toLowerCase();

                            // 192.168.49.x 网段无论接口名叫什么，都视为候选
                            if (ip.startsWith("192.168.49.")) {
                                fallbackHotspotIp = ip;
                                continue;
                            }

                            // 第一优先级：WLAN/WiFi接口，排除热点常见网段，找到立即返回
                            if ((interfaceName.contains("wlan") || interfaceName.contains("wifi")) &&
                                    !ip.startsWith("192.168.43.") && !ip.startsWith("192.168.49.")) {
                                return ip;
                            }

                            // 热点网段且为热点接口，记录但继续扫描
                            if ((ip.startsWith("192.168.43.") || ip.startsWith("192.168.44.") ||
                                ip.startsWith("192.168.45.")) &&
                                (interfaceName.contains("wlan") || interfaceName.contains("ap") || interfaceName.contains("swlan"))) {
                                fallbackWifiIp = ip;
                                continue;
                            }

                            // 任意私有网段接口，记录作为最后备选
                            if (fallbackAnyIp == null &&
                                (ip.startsWith("192.168.") || ip.startsWith("10.") ||
                                 (ip.startsWith("172.") && Integer.parseInt(ip.split("\\.")[1]) >= 16 &&
                                  Integer.parseInt(ip.split("\\.")[1]) <= 31))) {
                                fallbackAnyIp = ip;
                            }
                        }
                    }
                }
            }

            // 优先级降级返回
            if (fallbackHotspotIp != null) return fallbackHotspotIp;
            if (fallbackWifiIp != null) return fallbackWifiIp;
            if (fallbackAnyIp != null) return fallbackAnyIp;
            Log.w(TAG, "⚠️ 未找到有效的IP地址");

        } catch (Exception e) {}
        // Reached both when no candidate exists and when enumeration throws. The exception is
        // swallowed, so callers only ever see null.
        return null;
    }

    /**
     * 初始化各种管理器（BLE/WiFi）
     */
    public final void initManagers() {
        // Each call replaces both bleHelper and hotspotManager. onCreate calls it, and
        // onRequestPermissionsResult calls it again after permissions are granted.
        bleHelper = new BleHelper(this, new BleCallback(this, (byte) 9));
        FragmentStore mgr = new FragmentStore();
        mgr.source = this;                                               // 上下文
        mgr.host = new HotspotCallback(this, (byte) 11);      // 回调
        // The WifiManager comes from the application context. stopAll later reads
        // hotspotManager.callback as the LocalOnlyHotspotReservation.
        mgr.fragmentMap = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);     // 系统服务
        hotspotManager = mgr;
    }

    /**
     * 接收方处理接收到的数据
     * 1. 读取并解密客户端发送的数据
     * 2. 处理并保存数据到本地数据库
     * 3. 发送本地数据给客户端
     */
    public final void receiveAndReply(BufferedReader in, BufferedWriter out) throws Exception {
        // 设置同步标志：阻止返回
        isSyncing.set(true);
        // 创建协议实例：负责加密消息的收发
        protocol = new MultiTypeHolder(secretKey, (byte) 19);

        // 发送同步开始消息
        runOnUiThread(new LanSyncRunnable(this, (byte) 8));

        // 接收客户端发送的库存数据
        JSONArray received = protocol.readEncryptedJson(in);
        // 保存接收到的数据
        AppDatabase appDb = AppDatabase.getInstance(this);
        // Room's runInTransaction commits the whole merge at once. If the SwitchTask throws, the
        // transaction rolls back and the exception propagates, so no reply array is sent.
        appDb.runInTransaction((Runnable) new TransactionRunnable(
                new SwitchTask(this, received, appDb.productDao(), (byte) 12), (byte) 17));

        // 发送数据保存完成信息
        runOnUiThread(new LanSyncRunnable(this, (byte) 9));

        // 查询本地数据库并发送给客户端
        String teamId = getCurrentTeamId();
        List<InventoryItem> localData;
        // An empty team id, which is the preference default, means no filter, so every stored row
        // is sent.
        if (!teamId.isEmpty()) {
            // 按团队ID过滤查询：仅返回当前团队的数据
            localData = (List<InventoryItem>) DbTransactions.query((AppDatabase_Impl) appDb.productDao().source,
                    true, false, new CountTask(teamId, (byte) 24));
        } else {
            localData = appDb.productDao().getAllEntities();
        }

        // Each item becomes an object with the same eleven keys sendAndReceive uses, so the peer's
        // SwitchTask reads one shared field set in both directions.
        JSONArray responseArray = new JSONArray();
        for (InventoryItem item : localData) {
            JSONObject obj = new JSONObject();
            obj.put("barcode", item.getBarcode());
            obj.put("productName", item.getProductName());
            obj.put("manufactureDate", item.getManufactureDate());
            obj.put("shelfLife", item.getShelfLife());
            obj.put("shelfLifeUnit", item.getShelfLifeUnit());
            obj.put("expirationDate", item.getExpirationDate());
            obj.put("returnable", item.getReturnable());
            obj.put("quantity", item.getQuantity());
            obj.put("area", item.getArea());
            obj.put("category", item.getCategory());
            obj.put("saveTime", item.getSaveTime());
            responseArray.put(obj);
        }
        // The reply goes out only after the received array is saved. The sender blocks reading it
        // right after its own write, so this receive-then-send order must not be swapped.
        protocol.writeEncryptedJson(responseArray, out);

        // 发送数据传输完成信息
        runOnUiThread(new LanSyncRunnable(this, (byte) 10));
    }

    /**
     * 发送方握手：发送同步请求，若对端下发挑战则回复 v3 证明
     * @return 读写通道；挑战无效时返回null，被拒绝时抛出IOException
     */
    @SneakyThrows
    public final PoiSheetRows clientHandshake(Socket socket) {
        // The 15-second read timeout covers only the handshake. It is reset to 0, meaning no
        // timeout, once the peer accepts, so a long data transfer is not cut off.
        socket.setSoTimeout(15000);
        // ISO-8859-1 must match serverHandshake. The same reader and writer carry on into the
        // encrypted exchange through PoiSheetRows.
        Charset charset = StandardCharsets.ISO_8859_1;
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), charset));
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), charset));
        JSONObject request = new JSONObject();
        request.put("type", "syncRequest");
        request.put("deviceName", Build.MODEL);
        // The static v2 proof is always sent in the first message, so a receiver that ignores
        // proto v3 can still verify it. With pairing code "1234", the proof is the SHA-256 hex of
        // "hxhsync-pairing-v2:1234".
        request.put("pwdProof", sha256Hex("hxhsync-pairing-v2:".concat(pairingCode == null ? "" : pairingCode)));
        // Declaring v3 asks the receiver to reply with a syncChallenge instead of an immediate
        // verdict.
        request.put("proto", "v3");
        out.write(request.toString());
        out.newLine();
        out.flush();
        // The first reply is either a syncChallenge, from a v3 receiver, or the final
        // syncResponse, from a receiver that checked the v2 proof.
        String line = in.readLine();
        boolean accepted;
        String reason;
        if (line != null) {
            JSONObject response = new JSONObject(line);
            if ("syncChallenge".equals(response.optString("type"))) {
                String challenge = response.optString("challenge", "");
                // An empty challenge ends the handshake by returning null rather than throwing.
                // Callers must handle null separately from the thrown rejection.
                if (challenge.isEmpty()) {
                    Logger4.log("invalid_challenge");
                    return null;
                }
                JSONObject proof = new JSONObject();
                proof.put("type", "syncProof");
                proof.put("proto", "v3");
                proof.put("pwdProof", computeV3Proof(pairingCode, challenge));
                out.write(proof.toString());
                out.newLine();
                out.flush();
                String resultLine = in.readLine();
                // A blank or missing verdict line becomes an empty object, which reads as
                // accepted=false below.
                if (resultLine != null && !resultLine.trim().isEmpty()) {
                    response = new JSONObject(resultLine);
                } else {
                    response = new JSONObject();
                }
            }
            // A missing "accepted" key counts as rejection.
            accepted = response.optBoolean("accepted", false);
            reason = response.optString("reason", "");
        } else {
            // End of stream before any reply is treated as rejection, with no reason.
            reason = "";
            accepted = false;
        }
        if (!accepted) {
            // Produces "proof_rejected", or for example "proof_rejected:proof_mismatch" when the
            // receiver supplied a reason.
            throw new IOException("proof_rejected".concat(!reason.isEmpty() ? ":".concat(reason) : ""));
        }
        socket.setSoTimeout(0);
        // The buffered reader may already hold bytes read past the handshake line. The same
        // objects must therefore be reused for the sync, not new readers opened on the socket.
        return new PoiSheetRows(in, out);
    }

    /**
     * 接收方握手：v3 对端下发随机挑战并校验证明，其他对端按 v2 静态证明校验
     * @return 读写通道；校验失败时关闭socket并返回null
     */
    public final PoiSheetRows serverHandshake(Socket socket) throws IOException, JSONException {
        // Stays empty unless a non-blank proof line arrives. An empty value leads to rejection.
        String peerProof = "";
        socket.setSoTimeout(15000);
        Charset charset = StandardCharsets.ISO_8859_1;
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), charset));
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), charset));
        String firstLine = in.readLine();
        // Default peer name taken from a string resource, replaced by the request's deviceName
        // when one is present.
        String peerName = getString(2131887360);
        boolean accepted;
        try {
            if (firstLine != null && !firstLine.trim().isEmpty()) {
                JSONObject request = new JSONObject(firstLine);
                peerName = request.optString("deviceName", peerName);
                // Starts true, and each failed check below can only clear it.
                accepted = true;
                if ("v3".equals(request.optString("proto", ""))) {
                    // 16 random bytes give a 32-character hex challenge, generated fresh for every
                    // connection.
                    byte[] challengeBytes = new byte[16];
                    RAND.nextBytes(challengeBytes);
                    String challenge = toHex(challengeBytes);
                    JSONObject challengeMsg = new JSONObject();
                    challengeMsg.put("type", "syncChallenge");
                    challengeMsg.put("deviceName", Build.MODEL);
                    challengeMsg.put("proto", "v3");
                    challengeMsg.put("challenge", challenge);
                    out.write(challengeMsg.toString());
                    out.newLine();
                    out.flush();
                    // Read under the 15-second timeout. A timeout or a parse error here falls into
                    // the catch below and counts as rejection.
                    String proofLine = in.readLine();
                    if (proofLine != null && !proofLine.trim().isEmpty()) {
                        peerProof = new JSONObject(proofLine).optString("pwdProof", "");
                    }
                    if (!peerProof.isEmpty()) {
                        // Recomputed with this side's own pairingCode. Lengths are compared first,
                        // then MessageDigest.isEqual compares the bytes.
                        byte[] expected = computeV3Proof(pairingCode, challenge).getBytes(StandardCharsets.UTF_8);
                        byte[] actual = peerProof.getBytes(StandardCharsets.UTF_8);
                        if (!(expected.length == actual.length && MessageDigest.isEqual(expected, actual))) {
                            accepted = false;
                        }
                    } else {
                        accepted = false;
                    }
                } else if (LanSyncActivity.isTrialOver()) {
                    Log.w(TAG, "🔒 已拒绝旧版 v2 静态证明对端（日落时间已过）: " + peerName);
                    accepted = false;
                } else {
                    // Recomputes the same prefixed SHA-256 that clientHandshake sends, and
                    // compares it the same way as the v3 path.
                    String v2Proof = request.optString("pwdProof", "");
                    if (!v2Proof.isEmpty()) {
                        byte[] expected = sha256Hex("hxhsync-pairing-v2:".concat(pairingCode != null ? pairingCode : ""))
                                .getBytes(StandardCharsets.UTF_8);
                        byte[] actual = v2Proof.getBytes(StandardCharsets.UTF_8);
                        if (!(expected.length == actual.length && MessageDigest.isEqual(expected, actual))) {
                            accepted = false;
                        }
                    } else {
                        accepted = false;
                    }
                }
            } else {
                // A missing or blank first line is rejected without parsing.
                accepted = false;
            }
        } catch (Exception e) {
            // Any exception inside the checks, such as malformed JSON or a read timeout, is logged
            // and becomes a rejection, not an error for the caller.
            Log.w(TAG, "握手报文解析失败（按拒绝处理）: " + e.getMessage());
            accepted = false;
        }
        // A verdict is always written, even on rejection, so the client gets an answer instead of
        // waiting for its timeout. "reason" is added only when rejecting.
        JSONObject response = new JSONObject();
        response.put("type", "syncResponse");
        response.put("accepted", accepted);
        response.put("deviceName", Build.MODEL);
        if (!accepted) {
            response.put("reason", "proof_mismatch");
        }
        out.write(response.toString());
        out.newLine();
        out.flush();
        if (!accepted) {
            Log.w(TAG, "🔒 对端密码证明不匹配，已拒绝同步: " + peerName);
            // The UI is told the peer's name, the socket is closed, and the caller receives null.
            runOnUiThread(new MessageTask(this, peerName, (byte) 4));
            try {
                socket.close();
            } catch (Exception ignored) {}
            return null;
        }
        // Clears the handshake timeout so the data phase can block for as long as needed.
        socket.setSoTimeout(0);
        return new PoiSheetRows(in, out);
    }

    /**
     * 发送方处理发送数据
     * 1. 读取本地数据库数据
     * 2. 发送本地数据并接收服务器返回的数据
     * 3. 保存接收到的数据
     */
    public final void sendAndReceive(BufferedReader in, BufferedWriter out) throws Exception {
        // 设置同步标志：阻止返回
        isSyncing.set(true);

        // 创建协议实例：负责加密消息的收发
        protocol = new MultiTypeHolder(secretKey, (byte) 19);
        // 发送同步开始消息
        runOnUiThread(new LanSyncRunnable(this, (byte) 15));

        // 获取本地数据
        AppDatabase appDb = AppDatabase.getInstance(this);
        // Builds the same team-filtered list as receiveAndReply.
        String teamId = getCurrentTeamId();
        List<InventoryItem> localData;
        // An empty team id sends all rows.
        if (!teamId.isEmpty()) {
            // 按团队ID过滤查询：仅返回当前团队的数据
            localData = (List<InventoryItem>) DbTransactions.query((AppDatabase_Impl) appDb.productDao().source,
                    true, false, new CountTask(teamId, (byte) 24));
        } else {
            localData = appDb.productDao().getAllEntities();
        }

        // Serialised with the same eleven keys as receiveAndReply's reply, so both sides' merge
        // code reads one field set.
        JSONArray localArray = new JSONArray();
        for (InventoryItem item : localData) {
            JSONObject obj = new JSONObject();
            obj.put("barcode", item.getBarcode());
            obj.put("productName", item.getProductName());
            obj.put("manufactureDate", item.getManufactureDate());
            obj.put("shelfLife", item.getShelfLife());
            obj.put("shelfLifeUnit", item.getShelfLifeUnit());
            obj.put("expirationDate", item.getExpirationDate());
            obj.put("returnable", item.getReturnable());
            obj.put("quantity", item.getQuantity());
            obj.put("area", item.getArea());
            obj.put("category", item.getCategory());
            obj.put("saveTime", item.getSaveTime());
            localArray.put(obj);
        }
        // The sender writes first, then blocks reading the reply, while the receiver reads first.
        // If both sides wrote or read first, each would wait on the other. The reply is then
        // merged in a rolled-back-on-failure transaction, and the received array is handed to the
        // UI runnable.
        protocol.writeEncryptedJson(localArray, out);

        // 发送数据发送完成信息
        runOnUiThread(new LanSyncRunnable(this, (byte) 16));

        // 接收服务器返回的数据
        JSONArray received = protocol.readEncryptedJson(in);
        // 保存接收到的数据
        appDb.runInTransaction((Runnable) new TransactionRunnable(
                new SwitchTask(this, received, appDb.productDao(), (byte) 12), (byte) 17));

        // 发送数据保存完成信息
        runOnUiThread(new OpenFileRunnable(this, received, (byte) 1));
    }

    /**
     * 处理设备发现：输入有效且SSID已知时在主线程更新
     */
    public final void onDeviceFound(String deviceIp) {
        // 检查输入是否有效
        if (deviceIp == null || deviceIp.isEmpty() || deviceIp.equals(lastTrustedPayload)) {
            // Ignores null, empty, and a value equal to lastTrustedPayload. A null
            // lastTrustedPayload never matches a non-null input.
            return;
        }

        // The UI update is posted only once an SSID is known; otherwise the device is dropped
        // silently.
        if (ssid != null && !ssid.isEmpty()) {
            runOnUiThread(new SwitchTask(this, ssid, deviceIp, (byte) 13));
        }

    }

    /**
     * 接收方临时显示配对码，10秒后由 timeoutChecker 处理
     */
    public final void revealPairingCode() {
        // Only the receiver side, with a non-empty code, shows it.
        if (isReceiver && pairingCode != null && !pairingCode.isEmpty()) {
            // Removing the pending callback first means repeated taps restart the 10-second window
            // instead of stacking timers.
            mainHandler.removeCallbacks(timeoutChecker);
            // The displayed 10 must match the 10000 ms delay below, or the text would misstate how
            // long the code stays visible.
            resultDetailText.setText(getString(2131887297, pairingCode, 10L));
            mainHandler.postDelayed(timeoutChecker, 10000L);
        }
    }

    /**
     * 自定义对话框按钮样式
     */
    public final void styleDialogButtons(AlertDialog2 dialog) {
        try {
            // Each of the three buttons is styled only if it is not null. Any exception is logged,
            // and the dialog keeps its default look.
            TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            TextView neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

            // 设置确定按钮样式
            if (positiveButton != null) {
                positiveButton.setTextColor(getColor(R.color.colorPrimary));
                positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                positiveButton.setTypeface(null, android.graphics.Typeface.BOLD);
                positiveButton.setAllCaps(false);
                positiveButton.getText();
            }

            // 设置中立按钮样式
            if (neutralButton != null) {
                neutralButton.setTextColor(getColor(R.color.color_plan));
                neutralButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                neutralButton.setAllCaps(false);
                neutralButton.getText();
            }

            // 设置取消按钮样式
            if (negativeButton != null) {
                negativeButton.setTextColor(getColor(R.color.color_warming));
                negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                negativeButton.setAllCaps(false);
                negativeButton.getText();
            }

        } catch (Exception e) {
            Log.e(TAG, "设置对话框按钮样式失败", e);
        }
    }

    /**
     * 显示开始同步确认对话框
     */
    public final void showConfirmDialog() {
        AlertBuilder builder = new AlertBuilder(this, R.style.MyAlertDialoguStylec);
        AlertParams params = (AlertParams) builder.params;
        params.title = getString(R.string.connect_to_hotspot);
        // The message is formatted with the current ssid and pairingCode, so both must be set
        // before the dialog is shown.
        params.message = getString(R.string.proceed_to_ap, ssid, pairingCode);
        builder.setPositiveButton(getString(R.string.confirm_1), new ActionDialogClickListener(this, (byte) 8));
        builder.setNeutralButton(getString(R.string.pick_other_hotspot), new ActionDialogClickListener(this, (byte) 9));
        builder.setNegativeButton(getString(R.string.cancel), new ActionDialogClickListener(this, (byte) 10));
        builder.create();
        builder.show();
    }

    /**
     * 启动同步流程：SSID与配对码都齐全时提交任务，否则提示缺失项
     */
    public final void startSync(String serverIp) {
        // 前置校验
        if (ssid == null || ssid.isEmpty() || pairingCode == null || pairingCode.isEmpty()) {
            // Both states are worked out separately so the message says which of SSID and pairing
            // code is missing. serverIp may be null and is passed on unchanged.
            String ssidState = (ssid == null || ssid.isEmpty()) ? getString(2131887274) : getString(2131887275);
            String codeState = (pairingCode == null || pairingCode.isEmpty()) ? getString(2131887274) : getString(2131887275);
            showMessage(getString(R.string.precheck_failed, ssidState, codeState));
            return;
        }
        // 提交任务到线程池
        executor.execute(new MessageTask(this, serverIp, (byte) 5));
    }

    // 在主线程显示消息
    public final void showMessage(String message) {
        // Posts through runOnUiThread, so worker threads such as the sync tasks can call it. On
        // the UI thread the task runs at once.
        runOnUiThread(new MessageTask(this, message, (byte) 6));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String serverIp = null;
        HmsScan scan;
        String payload;
        // -1 is Activity.RESULT_OK. A cancelled scan or empty intent leaves payload null.
        if (requestCode == REQUEST_SCAN_QR && resultCode == -1 && data != null
                && (scan = (HmsScan) ScanResultParser.parse(data)) != null) {
            payload = scan.originalValue;
        } else {
            payload = null;
        }
        if (payload != null) {
            // 二维码格式：SSID;配对码;IP，字段可缺省
            String[] parts;
            if (!payload.isEmpty()) {
                String[] fields = payload.split(";", -1);
                if (fields.length >= 3) {
                    parts = new String[]{fields[0], fields[1], fields[2].isEmpty() ? null : fields[2]};
                } else if (fields.length == 2) {
                    if (fields[1].isEmpty()) {
                        parts = new String[]{fields[0], null, null};
                    } else if (fields[1].matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
                        parts = new String[]{fields[0], null, fields[1]};
                    } else {
                        parts = new String[]{fields[0], fields[1], null};
                    }
                } else if (fields.length == 1) {
                    // A single field is taken as a bare pairing code with no SSID. startSync's
                    // precheck will then report the missing SSID.
                    parts = new String[]{null, fields[0], null};
                } else {
                    parts = null;
                }
            } else {
                parts = null;
            }
            // Any non-null parts array here has three slots, so this branch runs for every
            // parsable payload.
            if (parts != null && parts.length >= 2) {
                // ssid and pairingCode are overwritten even when the parsed value is null,
                // clearing any earlier scan.
                ssid = parts[0];
                String code = parts[1];
                pairingCode = code;
                if (parts.length >= 3) {
                    serverIp = parts[2];
                }
                // With a code present, the key is derived and the sync starts at once, skipping
                // the manual-entry dialog.
                if (code != null && !code.isEmpty()) {
                    secretKey = FragmentStore.deriveKey(pairingCode);
                    showMessage(getString(2131887335));
                    startSync(serverIp);
                    return;
                }
                // 二维码中没有配对码：弹窗让用户手动输入
                EditText input = new EditText(this);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                input.setHint(getString(2131887291));
                String prefix = ssid != null && !ssid.isEmpty() ? getString(2131887295, ssid) : "";
                AlertBuilder builder = new AlertBuilder(this, R.style.MyAlertDialoguStylec);
                AlertParams params = (AlertParams) builder.params;
                params.title = getString(2131887296);
                params.message = new StringBuilder(prefix).append(getString(2131887294)).toString();
                builder.setView(input);
                builder.setPositiveButton(getString(2131887239), new ClickHandler2(this, input, serverIp, (byte) 0));
                builder.setNegativeButton(getString(R.string.cancel), new ActionDialogClickListener(this, (byte) 1));
                builder.create();
                builder.show();
                return;
            }
            // Reached only for an empty payload string.
            showMessage(getString(2131887334));
            return;
        }
        // A scan result without usable data gets a message. Other request codes fall through to
        // the superclass.
        if (requestCode == REQUEST_SCAN_QR) {
            showMessage(getString(2131887339));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // 同步进行中时先确认再退出
        if (isSyncing.get()) {
            // While isSyncing is set, back is consumed and a dialog is shown instead. Only its
            // positive button has a listener.
            AlertBuilder builder = new AlertBuilder(this);
            AlertParams params = (AlertParams) builder.params;
            params.title = getString(2131887260);
            params.message = getString(2131887259);
            builder.setPositiveButton(getString(2131887125), new ActionDialogClickListener(this, (byte) 0));
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays, since the
        // window can show the pairing code.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_enhanced_lan_sync);

        startHotspotBtn = findViewById(R.id.startHotspotBtn);
        scanToConnectBtn = findViewById(R.id.scanToConnectBtn);
        stopAllBtn = findViewById(R.id.stopAllBtn);
        deviceListView = findViewById(R.id.deviceList);
        infoText = findViewById(R.id.infoText);
        pairingProgress = findViewById(R.id.pairingProgress);
        successImage = findViewById(R.id.successImage);
        resultLayout = findViewById(R.id.result_Layout);
        resultMessageText = findViewById(R.id.result_message);
        resultDetailText = findViewById(R.id.result_detail);
        // Tapping the detail text goes through SyncButtonListener code 0.
        resultDetailText.setOnClickListener(new SyncButtonListener(this, (byte) 0));

        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, deviceList);
        deviceListView.setAdapter(deviceAdapter);

        // 初始状态：进度条/成功图/结果面板全部隐藏
        pairingProgress.setVisibility(View.GONE);
        // The result panel and success image appear only after a sync or failure updates them.
        successImage.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);

        // 返回按钮
        findViewById(R.id.result_back).setOnClickListener(new SyncButtonListener(this, (byte) 1));

        // 权限检查并初始化
        List<String> neededPermissions = new ArrayList<>();
        // Android 12, API 31, added runtime Bluetooth permissions. Older versions use the legacy
        // BLUETOOTH and BLUETOOTH_ADMIN pair.
        int SDK_INT = Build.VERSION.SDK_INT;

        // BLE权限
        if (SDK_INT >= 31) {
            if (PermissionRequester.check(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (PermissionRequester.check(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (PermissionRequester.check(this, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            }
        } else {
            if (PermissionRequester.check(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.BLUETOOTH);
            }
            if (PermissionRequester.check(this, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.BLUETOOTH_ADMIN);
            }
        }

        // 位置权限（Android 13 以下需要 FINE_LOCATION + COARSE_LOCATION）
        if (SDK_INT < 33) {
            // hasLocationPermission checks only FINE location, but both location permissions are
            // requested together.
            if (!hasLocationPermission()) {
                neededPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                neededPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        // Android 13+ 请求NEARBY_WIFI_DEVICES权限
        if (SDK_INT >= 33) {
            // Uses the permission's string literal rather than a Manifest constant.
            if (PermissionRequester.check(this, "android.permission.NEARBY_WIFI_DEVICES") != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add("android.permission.NEARBY_WIFI_DEVICES");
            }
        }

        // 相机权限（扫描二维码需要）
        if (PermissionRequester.check(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.CAMERA);
        }

        // 请求权限
        if (!neededPermissions.isEmpty()) {
            // Request code 1001 is the only one onRequestPermissionsResult acts on. initManagers
            // runs right after whether or not permissions are granted.
            PermissionRequester.request(this, neededPermissions.toArray(new String[0]), 1001);
        }

        // 初始化管理器（即使权限不足也尝试初始化）
        initManagers();

        // 绑定监听器
        startHotspotBtn.setOnClickListener(new SyncButtonListener(this, (byte) 2));
        // Listener codes 2, 3 and 4 select the hotspot, scan and stop actions in
        // SyncButtonListener.
        scanToConnectBtn.setOnClickListener(new SyncButtonListener(this, (byte) 3));
        stopAllBtn.setOnClickListener(new SyncButtonListener(this, (byte) 4));
        deviceListView.setOnItemClickListener(new ItemClickListener(this, (byte) 1));

        // Created after all listeners are bound.
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public final void onDestroy() {
        // Cancels a pending pairing-code timer so it cannot run after destruction. stopAll then
        // releases BLE, the hotspot and the socket.
        mainHandler.removeCallbacks(timeoutChecker);
        stopAll();
        ExecutorService service = executor;
        if (service != null) {
            // shutdownNow interrupts running sync or connect tasks rather than waiting for them.
            service.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass only.
        if (requestCode == 1001) {
            int sdk = Build.VERSION.SDK_INT;
            // Each flag starts from the current grant state, then is overridden by this round's
            // results. A permission not asked this time still counts by its existing grant.
            boolean locationOk = !(sdk < 33 && !hasLocationPermission());
            boolean nearbyOk = !(sdk >= 33
                    && PermissionRequester.check(this, "android.permission.NEARBY_WIFI_DEVICES") != PackageManager.PERMISSION_GRANTED);
            boolean cameraOk = PermissionRequester.check(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            List<String> deniedNames = new ArrayList<>();
            boolean bluetoothOk = true;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // Only FINE location sets locationOk; a COARSE result is not examined.
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (granted) {
                        locationOk = true;
                    } else {
                        deniedNames.add(getString(2131887285));
                    }
                } else if (permission.equals(Manifest.permission.CAMERA)) {
                    if (!granted) {
                        deniedNames.add(getString(2131887279));
                    }
                    cameraOk = granted;
                } else if (permission.equals("android.permission.NEARBY_WIFI_DEVICES")) {
                    if (!granted) {
                        deniedNames.add(getString(2131887287));
                    }
                    nearbyOk = granted;
                } else if (permission.contains("BLUETOOTH") && !granted) {
                    if (!deniedNames.contains(getString(2131887278))) {
                        deniedNames.add(getString(2131887278));
                    }
                    bluetoothOk = false;
                }
            }
            // Camera is not required to proceed. Without it, only an extra message about scanning
            // is shown.
            if (locationOk && bluetoothOk && nearbyOk) {
                showMessage(getString(2131887281));
                // Managers are rebuilt so BLE and hotspot objects are created with the new
                // permissions.
                initManagers();
                ToastUtil.show(this, getString(2131887284));
                if (!cameraOk) {
                    showMessage(getString(2131887280));
                }
            } else {
                // Denied labels are joined with "、", so for example two labels appear as one list
                // in the message and the dialog.
                showMessage("❌ " + getString(2131887286, String.join("、", deniedNames)));
                AlertBuilder builder = new AlertBuilder(this, R.style.MyAlertDialoguStylec);
                AlertParams params = (AlertParams) builder.params;
                params.title = getString(2131887283);
                params.message = getString(2131887282, String.join("、", deniedNames));
                builder.setPositiveButton(getString(2131887248), new ActionDialogClickListener(this, (byte) 15));
                builder.setNegativeButton(getString(2131887247), null);
                builder.show();
            }
        }
    }

    /**
     * 停止全部：BLE + 热点 + Socket
     */
    public final void stopAll() {
        // 标记同步已中断
        isSyncing.set(false);

        // isSyncing is cleared first, so back presses stop asking for confirmation. The UI reset
        // is posted to the main thread.
        runOnUiThread(new LanSyncRunnable(this, (byte) 17));

        mainHandler.removeCallbacks(timeoutChecker);
        // 停止BLE广播/扫描
        if (bleHelper != null) {
            // 停止BLE扫描
            if (bleHelper.scanning && bleHelper.scanner != null) {
                // Each BLE resource is released only if isActive() allows it, but its flag or
                // field is reset regardless, so a second stopAll skips it.
                if (bleHelper.isActive()) bleHelper.scanner.stopScan(bleHelper.scanCallback);
                bleHelper.scanning = false;
            }
            // 停止BLE广播
            if (bleHelper.advertising && bleHelper.advertiser != null) {
                if (bleHelper.isActive()) bleHelper.advertiser.stopAdvertising(bleHelper.advertiseCallback);
                bleHelper.advertising = false;
            }
            // 关闭BLE GATT服务
            if (bleHelper.gattServer != null) {
                if (bleHelper.isActive()) bleHelper.gattServer.close();
                bleHelper.gattServer = null;
            }
            if (bleHelper.gattClient != null) {
                if (bleHelper.isActive()) bleHelper.gattClient.close();
                bleHelper.gattClient = null;
            }
        }
        // 停止热点
        if (hotspotManager != null) {
            // hotspotManager.callback holds the hotspot reservation. Closing it and then nulling
            // the field makes repeated calls do nothing.
            WifiManager.LocalOnlyHotspotReservation reservation =
                    (WifiManager.LocalOnlyHotspotReservation) hotspotManager.callback;
            if (reservation != null) {
                try {
                    reservation.close();
                    hotspotManager.callback = null;
                    ((HotspotCallback) hotspotManager.host).onHotspotStopped(
                            ((EnhancedLanSyncActivity) hotspotManager.source).getString(R.string.hotspot_stopped));
                } catch (Exception e) {
                    Log.e("WiFiHotspotManager", "停止热点失败", e);
                }
            }
        }

        // 关闭Socket
        try {
            // Closing the server socket unblocks any accept() waiting on it with a
            // SocketException.
            if (serverSocket != null && !serverSocket.isClosed()) serverSocket.close();
        } catch (Exception ignored) {}
    }

    /**
     * 连接指定WiFi
     * @return 1=已连接，0=失败，-1=Android 10+ 交由界面处理
     */
    public final int connectToWifi(String targetSsid, String password) {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                Log.e(TAG, "WifiManager is null");
                return 0;
            }
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                String currentSsid = connectionInfo.getSSID();
                // getSSID returns the name wrapped in quotes, so the quotes are removed before
                // comparing. A null current SSID never matches.
                if (targetSsid.equals(currentSsid != null ? currentSsid.replace("\"", "") : currentSsid)) {
                    runOnUiThread(new MessageTask(this, targetSsid, (byte) 1));
                    return 1;
                }
            }
            if (!wifiManager.isWifiEnabled()) {
                // Sleeps 2 seconds after enabling Wi-Fi, so this method must run off the main
                // thread.
                wifiManager.setWifiEnabled(true);
                Thread.sleep(2000L);
            }
            // On API 29 and above, joining is handed to the UI through MessageTask code 2, and -1
            // is returned.
            if (Build.VERSION.SDK_INT >= 29) {
                runOnUiThread(new MessageTask(this, targetSsid, (byte) 2));
                return -1;
            }
            WifiConfiguration configuration = new WifiConfiguration();
            // WifiConfiguration expects the SSID and WPA passphrase as quoted strings.
            configuration.SSID = "\"" + targetSsid + "\"";
            configuration.preSharedKey = "\"" + password + "\"";
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            int networkId = wifiManager.addNetwork(configuration);
            if (networkId == -1) {
                Log.e(TAG, "添加网络失败");
                return 0;
            }
            wifiManager.disconnect();
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
            // 最多等待15秒
            for (int i = 0; i < 15; i++) {
                Thread.sleep(1000L);
                WifiInfo currentInfo = wifiManager.getConnectionInfo();
                if (currentInfo != null && currentInfo.getNetworkId() == networkId) {
                    runOnUiThread(new LanSyncRunnable(this, (byte) 7));
                    return 1;
                }
            }
            Log.e(TAG, "WiFi 连接超时");
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "WiFi 连接失败", e);
            return 0;
        }
    }

    /**
     * SSID与配对码齐全时在线程池中启动连接，否则提示
     */
    public final void startConnection() {
        // Both the SSID and the pairing code must be non-empty before the connect task is queued.
        if (ssid != null && !ssid.isEmpty() && pairingCode != null && !pairingCode.isEmpty()) {
            executor.execute(new LanSyncRunnable(this, (byte) 3));
            return;
        }
        showMessage(getString(2131887364));
    }

    /**
     * 获取当前WiFi的SSID，无法获取时返回"未知"
     */
    public final String getCurrentSsid() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    String currentSsid = connectionInfo.getSSID();
                    // Strips the quotes that getSSID adds. For example, a quoted MyAP becomes
                    // MyAP.
                    if (currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
                        currentSsid = currentSsid.substring(1, currentSsid.length() - 1);
                    }
                    if (currentSsid != null) {
                        return currentSsid;
                    }
                    // Returns the placeholder "未知" both when no SSID is available and when an
                    // error occurs.
                    return "未知";
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取WiFi SSID失败", e);
        }
        return "未知";
    }

    /**
     * 获取当前WiFi的网关IP
     */
    public final String getGatewayIp() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                if (dhcpInfo != null) {
                    int gateway = dhcpInfo.gateway;
                    // A gateway of 0 means none is known, and the method returns null.
                    if (gateway != 0) {
                        // DhcpInfo stores the first octet in the low byte. For example, 0x0131A8C0
                        // formats as 192.168.49.1.
                        String gatewayIp = String.format("%d.%d.%d.%d", gateway & 0xff,
                                gateway >> 8 & 0xff, gateway >> 16 & 0xff, gateway >> 24 & 0xff);
                        formatIp(connectionInfo.getIpAddress());
                        formatIp(dhcpInfo.dns1);
                        return gatewayIp;
                    }
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    // 辅助方法：获取当前团队ID
    public final String getCurrentTeamId() {
        // Reads the app's default preferences file, named after the package. A missing key gives
        // an empty team id.
        SharedPreferences sp = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String teamId = sp.getString("current_team_id", "");
        return teamId != null ? teamId : "";
    }

    public final boolean hasLocationPermission() {
        // On API 33 and above this always returns true, so callers never request location there.
        // Below that, only FINE location is checked.
        if (Build.VERSION.SDK_INT >= 33) return true;
        return PermissionRequester.check(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
