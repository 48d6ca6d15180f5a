/*
 * Screen that advertises and discovers peers over NSD with the service type "_hxhsync._tcp.",
 * exchanges inventory records over a socket, and merges the received records into the local
 * database. Button, list and NSD listener objects call back into registerService, startDiscovery,
 * stopDiscovery, stopServer and handleConnection. In each exchange the peer's array is read and
 * imported first, then the local records are sent back, either encrypted or as one plain line of
 * JSON. Records are scoped by the current_team_id preference when it is set, and pausing, going
 * back or destroying the screen stops both discovery and serving.
 */
package cn.ixmetec.hxhapp;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ContactUtils;
import unnamed.DbTransactions;
import unnamed.FragmentStore;
import unnamed.InventoryItem;
import unnamed.ItemClickListener;
import unnamed.LanDiscoveryListener;
import unnamed.LanSyncClickListener;
import unnamed.LanSyncTask2;
import unnamed.LanSyncTask;
import unnamed.MultiTypeHolder;
import unnamed.NsdResolveListener;
import unnamed.ProductBatchQuery;
import unnamed.ServiceRegistrationListener;
import unnamed.CountTask;
import unnamed.SwitchTask;
import unnamed.ProductBatchQuery2;
import unnamed.ToastUtil;
import unnamed.TransactionRunnable;

public class LanSyncActivity extends BaseActivity {

    public NsdManager nsdManager;
    public LanDiscoveryListener discoveryListener;
    public NsdResolveListener resolveListener;
    public ServiceRegistrationListener registrationListener;
    public Button advertiseButton;
    public Button searchButton;
    public ListView deviceList;
    public TextView statusText;

    public ServerSocket serverSocket;
    /**
     * devices and deviceMap are cleared together with deviceAdapter each time discovery starts, so
     * no entry from an earlier search survives.
     */
    public final ArrayList<android.net.nsd.NsdServiceInfo> devices = new ArrayList<>();
    public final HashMap<String, android.net.nsd.NsdServiceInfo> deviceMap = new HashMap<>();
    public ArrayAdapter<String> deviceAdapter;
    public String deviceName;
    public String serviceName;
    public int port;
    public volatile String pendingMessage = "";
    public String pairingCode = "";
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Removed from uiHandler in onDestroy so it cannot run after the activity is gone.
     */
    public final LanSyncTask timeoutTask = new LanSyncTask(this, (byte) 0);
    /**
     * stopServer sets this to false first, and the lifecycle methods call stopServer only while it
     * is true.
     */
    public final AtomicBoolean serving = new AtomicBoolean(false);
    public Thread serverThread;
    /**
     * Set only after discoverServices returns without throwing, and cleared in stopDiscovery.
     */
    public boolean discovering = false;

    /**
     * Epoch milliseconds compared against the current time by isTrialOver.
     */
    private static final long SYNC_TRIAL_EXPIRY_MS = 1773984000000L;
    /**
     * Character cap for readJsonLine: once the buffer grows past it, reading stops even if the
     * text is not yet closed.
     */
    private static final long LARGE_ARRAY_BYTES = 10_000_000L;
    public static final SecureRandom secureRandom = new SecureRandom();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁止截屏：WindowManager.LayoutParams.FLAG_SECURE = 0x00002000
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lan_sync);

        // 初始化UI组件
        advertiseButton = findViewById(R.id.advertise_button);
        searchButton = findViewById(R.id.search_button);
        deviceList = findViewById(R.id.device_list);
        statusText = findViewById(R.id.status_text);
        statusText.setOnClickListener(new LanSyncClickListener(this, (byte) 0));

        StringBuilder randomStr = new StringBuilder();
        java.util.Random random = new java.util.Random();
        String string = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        // 日期（月日_时分）
        String mmdd_hhmm = DateFormat.format("MMdd_HHmm", new java.util.Date()).toString();

        // 生成随机字符（大写字母 + 数字）
        for (int i = 0; i < 4; i++) {
            // Four characters are drawn from the 36 uppercase letters and digits using
            // java.util.Random.
            int index = random.nextInt(string.length());
            randomStr.append(string.charAt(index));
        }

        // The result has the form HXH_ plus the four random characters, then an underscore and the
        // MMdd_HHmm timestamp.
        deviceName = "HXH_" + randomStr.toString() + "_" + mmdd_hhmm;
        serviceName = "HXHApp_" + deviceName;

        // 设置设备列表适配器
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        deviceList.setAdapter(deviceAdapter);

        // 初始化网络服务发现
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);

        // 设置按钮点击事件
        advertiseButton.setOnClickListener(new LanSyncClickListener(this, (byte) 1));

        searchButton.setOnClickListener(new LanSyncClickListener(this, (byte) 2));

        // 设置设备列表点击事件
        deviceList.setOnItemClickListener(new ItemClickListener(this, (byte) 2));

        findViewById(R.id.back_button).setOnClickListener(new LanSyncClickListener(this, (byte) 3));

        showStatus("准备就绪，点击按钮开始同步");
    }

    /**
     * The team id is read once, outside the transaction. The import work is wrapped in Room's
     * runInTransaction, so its writes are committed together, and an exception thrown from the
     * task ends the transaction without marking it successful.
     */
    public final void importSyncData(JSONArray dataArray) {
        AppDatabase db = AppDatabase.getInstance(this);
        FragmentStore dao = db.productDao();
        String currentTeamId = currentTeamId();

        // 在事务中导入
        SwitchTask task = new SwitchTask(this, dataArray, dao, currentTeamId);
        db.runInTransaction((Runnable) new TransactionRunnable(task, (byte) 17));
    }

    /**
     * Compares every imported field except area, id, team and saveTime. importRecords matches on
     * area before calling this and uses the result to skip updates when nothing changed.
     */
    public static boolean sameRecord(InventoryItem a, InventoryItem b) {
        return Objects.equals(a.getBarcode(), b.getBarcode()) &&
                Objects.equals(a.getProductName(), b.getProductName()) &&
                Objects.equals(a.getManufactureDate(), b.getManufactureDate()) &&
                a.getShelfLife() == b.getShelfLife() &&
                Objects.equals(a.getShelfLifeUnit(), b.getShelfLifeUnit()) &&
                Objects.equals(a.getExpirationDate(), b.getExpirationDate()) &&
                Objects.equals(a.getReturnable(), b.getReturnable()) &&
                a.getQuantity() == b.getQuantity() &&
                Objects.equals(a.getCategory(), b.getCategory());
    }

    public final List<InventoryItem> loadRecords(AppDatabase db) {
        String teamId = currentTeamId();
        // With a team id, the records come from a team-scoped query run through
        // DbTransactions.runQuery; without one, every entity is returned.
        if (!teamId.isEmpty()) {
            return (List<InventoryItem>) DbTransactions.runQuery((AppDatabase_Impl) db.productDao().source, true, false, new CountTask(teamId, (byte) 24));
        }
        return db.productDao().getAllEntities();
    }

    public final String currentTeamId() {
        // Reads the package's default preferences file in private mode. A stored null is mapped to
        // "", so callers only need isEmpty.
        String teamId = getSharedPreferences(getPackageName() + "_preferences", 0).getString("current_team_id", "");
        if (teamId == null) {
            return "";
        }
        return teamId;
    }

    public static Socket connectSocket(InetAddress host, int targetPort) throws IOException {
        Socket socket = new Socket();
        try {
            // Both the connect timeout and the read timeout are 30 seconds.
            socket.connect(new InetSocketAddress(host, targetPort), 30000);
            socket.setSoTimeout(30000);
            return socket;
        } catch (IOException e) {
            try {
                // On a failed connect the socket is closed before the exception is rethrown, so no
                // half-open socket is left behind. On success the caller owns the socket.
                socket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    public final void showStatus(String message) {
        // Safe to call from any thread, because the update is posted to the UI thread.
        runOnUiThread(new LanSyncTask2(this, message, (byte) 1));
    }

    /**
     * 注册网络服务
     */
    public final void registerService(int port) {
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        try {
            // Each registration gets a fresh name based on the current time, and the device name
            // travels as a TXT attribute. The result arrives asynchronously on
            // registrationListener, which must be set beforehand.
            serviceInfo.setServiceName("HXHApp_" + System.currentTimeMillis());
            serviceInfo.setServiceType("_hxhsync._tcp.");
            serviceInfo.setPort(port);
            serviceInfo.setAttribute("deviceName", deviceName);

            try {
                nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
            } catch (Exception e) {
                // Failures are reported through the status text and are not thrown to the caller.
                showStatus("服务注册失败: " + e.getMessage());
            }
        } catch (Exception e) {
            showStatus("准备服务信息失败: " + e.getMessage());
        }
    }

    /**
     * 开始服务发现
     */
    public final void startDiscovery() {
        // Fresh resolve and discovery listeners are created on every start rather than reused.
        resolveListener = new NsdResolveListener(this);

        discoveryListener = new LanDiscoveryListener(this);

        devices.clear();
        deviceMap.clear();
        deviceAdapter.clear();
        try {
            nsdManager.discoverServices("_hxhsync._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
            // The flag and the button text change only after discoverServices returns without
            // throwing. On failure the button is re-enabled, but the state stays "not
            // discovering".
            discovering = true;
            searchButton.setText("停止搜索");
            showStatus("正在搜索设备...");
            searchButton.setEnabled(true);
        } catch (Exception e) {
            ToastUtil.show(this, "搜索设备失败: " + e.getMessage());
            showStatus("搜索启动失败");
            searchButton.setEnabled(true);
        }
    }

    public final void stopDiscovery() {
        if (discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (Exception ignored) {
            } finally {
                // The finally block clears the listener and the flag even if stopServiceDiscovery
                // throws. The UI reset below is posted even when no discovery was active.
                discoveryListener = null;
                discovering = false;
            }
        }
        runOnUiThread(new LanSyncTask(this, (byte) 7));
    }

    public final void stopServer() {
        // Cleared first so the server is already marked as stopped before its resources are
        // released.
        serving.set(false);
        if (registrationListener != null) {
            try {
                nsdManager.unregisterService(registrationListener);
            } catch (Exception ignored) {
            } finally {
                registrationListener = null;
            }
        }
        if (serverSocket != null) {
            try {
                // Closing the server socket makes a thread blocked in accept fail with a
                // SocketException.
                serverSocket.close();
            } catch (IOException ignored) {
            } finally {
                serverSocket = null;
            }
        }
        if (serverThread != null) {
            try {
                serverThread.interrupt();
            } catch (Exception ignored) {
            } finally {
                serverThread = null;
            }
        }
        runOnUiThread(new LanSyncTask(this, (byte) 8));
    }

    @Override
    public final void onBackPressed() {
        if (discovering) stopDiscovery();
        if (serving.get()) stopServer();
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        // Stopping here means nothing stays advertised or searching while the screen is in the
        // background.
        if (discovering) stopDiscovery();
        if (serving.get()) stopServer();

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Pending timeout work is removed before the rest of the teardown.
        uiHandler.removeCallbacks(timeoutTask);
        if (discovering) stopDiscovery();
        if (serving.get()) stopServer();
        super.onDestroy();
    }

    public final void handleConnection(Socket socket, BufferedReader in, BufferedWriter out, String sessionKey, boolean encryption) throws IOException, JSONException {
        // The finally block closes both streams and the socket on every path, including early
        // returns and thrown errors, so the caller must not use them afterwards.
        try {
            if (socket == null || socket.isClosed() || !socket.isConnected())
                throw new IOException("连接已断开或无效");

            if (encryption) {
                try {
                    // The cipher helper is keyed from sessionKey. The peer's data is read and
                    // imported before the local data is written back, and any failure is rethrown
                    // as an IOException carrying the cause.
                    MultiTypeHolder crypto = new MultiTypeHolder(FragmentStore.deriveKey(sessionKey), (byte) 19);

                    // 接收并解密对端发来的数据
                    JSONArray clientArr = crypto.readEncryptedJson(in);
                    importSyncData(clientArr);

                    // 加密发送本地数据给对端
                    JSONArray localArr = toJsonArray(loadRecords(AppDatabase.getInstance(this)));
                    crypto.writeEncryptedJson(localArr, out);

                } catch (Exception e) {
                    android.util.Log.w("LanSyncActivity", "客户端加密同步失败", e);
                    throw new IOException("加密同步失败: " + e.getMessage(), e);
                }
                // Returning here skips the plain-text protocol, and the finally block still closes
                // the connection.
                return;
            }

            // 读取对端发来的 JSON
            String line = readJsonLine(in);
            // An empty result means the stream ended before any data arrived, so no reply is sent.
            if (line.isEmpty()) return;

            // 尝试解析 JSON
            if (!this.isJsonText(line)) {
                // 尝试修复不完整的 JSON
                if (line.startsWith(",")) {
                    // Text that starts with a comma is wrapped in braces and checked again. If it
                    // is still not JSON, the connection is dropped without a reply.
                    line = "{" + line + "}";
                    if (!this.isJsonText(line)) return;
                } else return;
            }

            JSONObject clientReq = new JSONObject(line);
            // Messages of any other type get no reply.
            if (!"syncData".equals(clientReq.optString("type")))
                return;

            // 处理数据
            if (clientReq.has("data") && clientReq.get("data") instanceof JSONArray) {
                importSyncData(clientReq.getJSONArray("data"));

                // 发送数据给对端
                List<InventoryItem> all = loadRecords(AppDatabase.getInstance(this));
                JSONObject resp = new JSONObject();
                resp.put("type", "syncData");
                resp.put("data", toJsonArray(all));

                // The reply is one line ended by a newline, which the other side's readJsonLine
                // can stop on.
                out.write(resp.toString());
                out.newLine();
                out.flush();
            } else return;
        } finally {
            try {
                out.close();
                in.close();
                if (socket != null && !socket.isClosed()) socket.close();
            } catch (IOException e) {
                android.util.Log.w("LanSyncActivity", "关闭连接失败", e);
            }
        }
    }

    public static String sha256Hex(String s) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // For a Byte argument, %02x prints the unsigned value, so the byte 0xFF becomes "ff"
            // and the 32-byte digest becomes 64 hex characters.
            for (byte b : d) sb.append(String.format(java.util.Locale.getDefault(), "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            android.util.Log.e("LanSyncActivity", "SHA-256 计算失败", e);
            // On failure the result is "", not null.
            return "";
        }
    }

    public static boolean isJsonText(String s) {
        try {
            // A null argument throws here, and the outer catch turns that into false.
            if (s.isEmpty()) return false;
            String t = s.trim();
            if (!(t.startsWith("{") || t.startsWith("["))) {
                // Leading text before the first brace is skipped, and a brace is preferred over a
                // bracket. For example, "ok {\"a\":1}" becomes "{\"a\":1}" and returns true, while
                // "{\"a\":1} x" fails the end check below.
                if (t.contains("{")) t = t.substring(t.indexOf("{"));
                else if (t.contains("[")) t = t.substring(t.indexOf("["));
                else return false;
            }
            if (t.startsWith("{") && !t.endsWith("}")) return false;
            if (t.startsWith("[") && !t.endsWith("]")) return false;
            try {
                // Parsing is tried as an object first, then as an array; only when both fail is
                // the result false.
                new org.json.JSONObject(t);
                return true;
            } catch (org.json.JSONException ignored) {
            }
            try {
                new org.json.JSONArray(t);
                return true;
            } catch (org.json.JSONException ignored) {
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isTrialOver() {
        // Strictly greater, so the trial is not over at exactly the constant.
        return System.currentTimeMillis() > SYNC_TRIAL_EXPIRY_MS;
    }

    // 逐行读取，直到拼出完整的 JSON 或超出长度上限
    public static String readJsonLine(BufferedReader r) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are appended without their newlines. An end of stream returns whatever was
        // gathered, which is "" if nothing arrived.
        while ((line = r.readLine()) != null) {
            sb.append(line);
            String text = sb.toString().trim();
            // Only the first and last characters are checked. For example, the lines "{\"a\":" and
            // "1}" stop after the second line as "{\"a\":1}", but a nested value that happens to
            // end a line with a brace also stops the loop early.
            if ((text.startsWith("{") && text.endsWith("}")) || (text.startsWith("[") && text.endsWith("]")) || sb.length() > LARGE_ARRAY_BYTES)
                break;
        }
        return sb.toString();
    }

    public static JSONArray toJsonArray(List<InventoryItem> list) throws JSONException {
        JSONArray arr = new JSONArray();
        for (InventoryItem it : list) {
            // The keys match the ones importRecords reads. The id and team id are not sent, and
            // the list order is kept.
            JSONObject o = new JSONObject();
            o.put("barcode", it.getBarcode());
            o.put("productName", it.getProductName());
            o.put("manufactureDate", it.getManufactureDate());
            o.put("shelfLife", it.getShelfLife());
            o.put("shelfLifeUnit", it.getShelfLifeUnit());
            o.put("expirationDate", it.getExpirationDate());
            o.put("returnable", it.getReturnable());
            o.put("quantity", it.getQuantity());
            o.put("area", it.getArea());
            o.put("category", it.getCategory());
            o.put("saveTime", it.getSaveTime());
            arr.put(o);
        }
        return arr;
    }

    // 导入记录：按条码与日期查找已有条目，同区域则更新，不同区域则合并区域
    public static void importRecords(JSONArray arr, FragmentStore dao,
                                     String currentTeamId) throws JSONException {
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            // getString throws JSONException when a key is missing and coerces numbers to strings,
            // so the numeric shelfLife and quantity written by toJsonArray are read back as text.
            // Only category and saveTime are optional.
            String barcode = o.getString("barcode");
            String productName = o.getString("productName");
            String manufactureDate = o.getString("manufactureDate");
            String shelfLife = o.getString("shelfLife");
            String shelfLifeUnit = o.getString("shelfLifeUnit");
            String expirationDate = o.getString("expirationDate");
            String returnable = o.getString("returnable");
            String quantity = o.getString("quantity");
            String area = o.getString("area");
            String category = o.optString("category", "其他");
            String saveTime = o.optString("saveTime", "");

            InventoryItem newItem = new InventoryItem(barcode, productName, manufactureDate, shelfLife, shelfLifeUnit, expirationDate, returnable, quantity, area, category);
            if (!saveTime.isEmpty()) newItem.setSaveTime(saveTime);
            // Incoming rows take the receiver's team id, not the sender's.
            if (!currentTeamId.isEmpty()) newItem.setTeamId(currentTeamId);

            List<InventoryItem> existingItems;
            // Existing rows are looked up by barcode, manufacture date and expiration date, and
            // also by team when a team id is set.
            if (currentTeamId.isEmpty()) {
                existingItems = (List<InventoryItem>) DbTransactions.runQuery((AppDatabase_Impl) dao.source, true, false, new ProductBatchQuery(newItem.getBarcode(), newItem.getManufactureDate(), newItem.getExpirationDate(), (byte) 3));
            } else {
                existingItems = (List<InventoryItem>) DbTransactions.runQuery((AppDatabase_Impl) dao.source, true, false, new ProductBatchQuery2(currentTeamId, newItem.getBarcode(), newItem.getManufactureDate(), newItem.getExpirationDate(), (byte) 1));
            }

            if (!existingItems.isEmpty()) {
                InventoryItem sameAreaItem = null;
                for (InventoryItem it : existingItems) {
                    if (Objects.equals(it.getArea(), newItem.getArea())) {
                        sameAreaItem = it;
                        break;
                    }
                }
                if (sameAreaItem != null) {
                    // 内容有变化时沿用已有条目的 id 更新
                    if (!sameRecord(sameAreaItem, newItem)) {
                        newItem.setId(sameAreaItem.getId());
                        // The row is replaced only when some field differs; an identical incoming
                        // row causes no write.
                        dao.updateEntity(newItem);
                    }
                } else {
                    // 不同区域，合并到第一个已有项目
                    InventoryItem firstExisting = existingItems.get(0);
                    // For example, when the existing row has area A and the incoming row has area
                    // B, the first existing row gets area buildGroupLabel(A, B), and none of the
                    // incoming row's other fields are written.
                    String combinedArea = ContactUtils.buildGroupLabel(firstExisting.getArea(), newItem.getArea());
                    firstExisting.setArea(combinedArea);
                    dao.updateEntity(firstExisting);
                }
            } else {
                // 不存在相同条目，直接插入新条目
                dao.insertEntity(newItem);
            }
        }
    }

    public static String bytesToHex(byte[] b) {
        // The buffer is sized to two characters per byte; for example, the bytes 0x0A and 0xFF
        // give "0aff".
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) sb.append(String.format(java.util.Locale.getDefault(), "%02x", x));
        return sb.toString();
    }

    /**
     * v3 配对证明：用 PBKDF2 派生密钥，再用 SHA-256 得到摘要。
     */
    public static String derivePairingKey(String pairingCode, String pairingCodeSalt) {
        try {
            // PBKDF2-HMAC-SHA256 with 120,000 iterations and a 256-bit output yields 32 bytes.
            // Their 64-character hex string is then hashed again with SHA-256, so the proof
            // matches only when both sides use the same code and salt.
            javax.crypto.spec.PBEKeySpec spec = new javax.crypto.spec.PBEKeySpec(
                    pairingCode.toCharArray(),
                    pairingCodeSalt.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    120000,
                    256);
            javax.crypto.SecretKeyFactory skf = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            byte[] raw = skf.generateSecret(spec).getEncoded();
            // Wipes the spec's internal copy of the password characters.
            spec.clearPassword();
            // 对派生密钥的十六进制串再做 SHA-256
            return sha256Hex(bytesToHex(raw));
        } catch (Exception e) {
            android.util.Log.e("LanSyncActivity", "v3 配对证明计算失败", e);
            // On failure the result is "", not null.
            return "";
        }
    }

}
