/*
 * Wraps the Parse SDK in one shared instance. initialize reads the server address, app id and
 * client key from the parse_settings preferences, adds a trailing slash to the address and starts
 * the SDK; callCloudFunction and updateMemberStatus refuse to run until it has set initialized.
 * Each team cloud call goes through callCloudFunction, which adds this device's id when the caller
 * left it out and signs the parameters with RequestSigner before ParseCloud runs them. callMap
 * turns the reply into a map, and str and isTrue copy its keys into typed results such as
 * AdminLoginResult. Session set-up is handed to the SessionManager obtained during initialize, so
 * the session helpers return false before a successful start.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import unnamed.TaskRunner2;
import unnamed.TeamMember;

/**
 * Holds the Parse SDK set-up (server address, app id, client key from the "parse_settings"
 * preferences) and the team cloud functions that the screens call.
 */
public class ParseManager {
    /**
     * Preferences file shared with ParseServerSettingsActivity, which writes the same three keys
     * that initialize reads.
     */
    public static final String PREFS = "parse_settings";
    /**
     * Size of the requestSlots pool; releaseRequestSlot also treats it as the ceiling, so extra
     * releases never grow the pool past it.
     */
    public static final int MAX_REQUESTS = 3;

    /**
     * Created lazily by getInstance, so it is null until the first call.
     */
    public static ParseManager instance;

    /**
     * Application context kept by initialize; it is null until initialize has run once, which
     * getDeviceId and updateMemberStatus check for.
     */
    public Context context;
    /**
     * Written under the initialize lock but read without it by the call methods and by
     * ParseSyncManager, hence volatile.
     */
    public volatile boolean initialized;
    /**
     * Set only after the SDK starts successfully; while it is null, ensureTempUserSession and
     * startTemporarySession return false.
     */
    public SessionManager sessionManager;
    /**
     * Always ends with a slash once initialize passes the blank check, so isNetworkAvailable can
     * append health directly.
     */
    public String serverUrl;
    public String applicationId;
    public String clientKey;
    public volatile boolean sessionProbeStarted;
    /**
     * Shared pool of MAX_REQUESTS permits, taken by tryAcquireRequestSlot and given back by
     * releaseRequestSlot.
     */
    public final Semaphore requestSlots = new Semaphore(MAX_REQUESTS);

    /** Result of a cloud call, delivered once. */
    public interface ParseCallback<T> {
        void onSuccess(T result);

        void onError(String error);
    }

    /** Outcome of adminLogin. */
    public static class AdminLoginResult {
        public boolean success;
        public String errorMessage;
        public String role;
        public String teamName;
        public String objectId;
        public String ownerId;
        public String inviteCode;
    }

    /** Outcome of createTeam. */
    public static class CreateTeamResult {
        public boolean success;
        public String error;
        public String teamId;
        public String userId;
        public String inviteCode;
    }

    /** Outcome of joinTeam. */
    public static class JoinTeamResult {
        public boolean success;
        public String message;
        public boolean pendingApproval;
        public String teamId;
        public String userId;
        public String teamName;
        public String memberName;
        public String displayName;
        public boolean needsMigration;
        public int personalProductCount;
    }

    /**
     * Synchronized on the class so two threads cannot both see null and create two managers.
     */
    public static synchronized ParseManager getInstance() {
        if (instance == null) {
            instance = new ParseManager();
        }
        return instance;
    }

    /**
     * Reads the server settings and starts the SDK. Returns false while no server address or app
     * id is set. With force, the settings are read again and the SDK starts anew on them even when
     * already initialized.
     */
    public synchronized boolean initialize(Context ctx, boolean force) {
        // Repeated calls without force return at once and keep the current SDK set-up.
        if (initialized && !force) {
            return true;
        }
        // Keeps the application context rather than the caller's, so an Activity passed in, such
        // as the settings screen, is not held by the singleton.
        this.context = ctx.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        serverUrl = prefs.getString("parse_server_url", null);
        applicationId = prefs.getString("parse_app_id", null);
        // The client key may be empty; only the address and the app id are required.
        clientKey = prefs.getString("parse_client_key", "");
        // A blank address or id clears initialized even after an earlier success, so cloud calls
        // are refused once the settings are emptied.
        if (isBlank(serverUrl) || isBlank(applicationId)) {
            initialized = false;
            return false;
        }
        // For example, an address ending in /parse becomes /parse/, and the health probe then goes
        // to /parse/health.
        if (!serverUrl.endsWith("/")) {
            serverUrl = serverUrl + "/";
        }
        try {
            if (force) {
                // The SDK ignores a second initialize; its package-private destroy lets it start on these settings.
                Method destroy = Parse.class.getDeclaredMethod("destroy");
                destroy.setAccessible(true);
                destroy.invoke(null);
            }
            // Registered before Parse.initialize, as the SDK expects, so query results come back
            // as TeamParse and TeamMemberParse.
            ParseObject.registerSubclass(TeamParse.class);
            ParseObject.registerSubclass(TeamMemberParse.class);
            Parse.initialize(new Parse.Configuration.Builder(context)
                    .applicationId(applicationId)
                    .clientKey(clientKey)
                    .server(serverUrl)
                    .build());
            // Fetched only on the success path, so sessionManager stays null while the SDK has
            // never started.
            sessionManager = SessionManager.getInstance(context);
            initialized = true;
        } catch (Exception e) {
            Log.w("ParseManager", "Parse 初始化失败", e);
            initialized = false;
        }
        return initialized;
    }

    /**
     * Strings of only whitespace count as blank, so an address made of spaces is rejected.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Prefers the cached session manager. Before initialize succeeds it falls back to a
     * SessionManager for the stored context, and it returns null if initialize was never called.
     */
    public String getDeviceId() {
        if (sessionManager != null) {
            return sessionManager.getDeviceId();
        }
        return context == null ? null : SessionManager.getInstance(context).getDeviceId();
    }

    /**
     * Looks only at the SDK's current user and its token; it does not contact the server.
     */
    public static boolean hasSessionToken() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null && !isBlank(user.getSessionToken());
    }

    /** Waits up to 10 s for one of the MAX_REQUESTS request slots. */
    public boolean tryAcquireRequestSlot() {
        try {
            return requestSlots.tryAcquire(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void releaseRequestSlot() {
        // The check and the release share a lock on the semaphore, so two concurrent releases
        // cannot both pass the check. With 3 permits free a release does nothing; with 2 free it
        // restores the third.
        synchronized (requestSlots) {
            if (requestSlots.availablePermits() < MAX_REQUESTS) {
                requestSlots.release();
            }
        }
    }

    /** True when the server answers an HTTP request within timeoutMs. */
    public boolean isNetworkAvailable(int timeoutMs) {
        // With no server address there is nothing to probe.
        if (isBlank(serverUrl)) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(serverUrl + "health").openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            // Any HTTP status counts, including 404 or 500, so this tests whether the server
            // answers at all rather than whether it is healthy.
            return conn.getResponseCode() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            // Disconnecting in finally frees the connection whether the probe succeeded, timed out
            // or threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Makes a real checkAccessRate call and reports only whether it threw; the reply is ignored.
     */
    public boolean verifyCloudAccess() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("deviceId", getDeviceId());
            callCloudFunction("checkAccessRate", params);
            return true;
        } catch (Exception e) {
            Log.w("ParseManager", "云函数访问失败: " + e.getMessage());
            return false;
        }
    }

    /** Signs the parameters and calls a cloud function. */
    public Object callCloudFunction(String name, HashMap params) throws ParseException {
        // The check runs before params is touched, so a refused call leaves the caller's map
        // unchanged.
        if (!initialized) {
            throw new ParseException(ParseException.NOT_INITIALIZED, "Parse 未初始化");
        }
        // Writes the device id into the caller's own map, so the caller sees it afterwards. A
        // deviceId key the caller already set is kept, even when its value is null.
        if (!params.containsKey("deviceId")) {
            params.put("deviceId", getDeviceId());
        }
        // Signing happens after the device id is added, so the id is in the map that gets signed.
        RequestSigner.attachSignature(context, params);
        return ParseCloud.callFunction(name, params);
    }

    /**
     * A reply that is not a map, including null, becomes an empty map, so callers read missing
     * keys as null or false instead of failing.
     */
    public Map callMap(String name, HashMap params) throws ParseException {
        Object result = callCloudFunction(name, params);
        return result instanceof Map ? (Map) result : new HashMap();
    }

    /**
     * Any non-null value is turned into a string, so a numeric 42 comes back as "42"; a missing
     * key gives null.
     */
    public static String str(Map map, String key) {
        Object v = map.get(key);
        return v == null ? null : String.valueOf(v);
    }

    /**
     * Only a real Boolean true counts; the string "true" or the number 1 read as false.
     */
    public static boolean isTrue(Map map, String key) {
        return Boolean.TRUE.equals(map.get(key));
    }

    /**
     * Arguments alternate key and value, and a trailing key with no value is dropped: params("a",
     * 1, "b") gives {a=1}. Null values are stored as entries, so callCloudFunction's containsKey
     * check sees them.
     */
    public static HashMap<String, Object> params(Object... keyValues) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /**
     * Requires a successful initialize; the session itself comes from
     * SessionManager.ensureSession.
     */
    public boolean ensureTempUserSession(String teamId, String userId) {
        return initialized && sessionManager != null && sessionManager.ensureSession(teamId, userId);
    }

    public boolean ensureTeamSession(String teamId, String userId) {
        return ensureTempUserSession(teamId, userId);
    }

    /** Drops any cached session, then creates a new one for the team user. */
    public boolean startTemporarySession(String teamId, String userId) {
        if (sessionManager == null) {
            return false;
        }
        // Invalidating first makes ensureSession create a fresh session instead of reusing a
        // cached one.
        sessionManager.invalidateSession();
        return ensureTempUserSession(teamId, userId);
    }

    /**
     * Reply keys differ from the field names: teamId fills objectId, userId fills ownerId and
     * message fills errorMessage.
     */
    public AdminLoginResult adminLogin(String teamName, String adminPassword) throws ParseException {
        Map map = callMap("adminLogin", params("teamName", teamName, "adminPassword", adminPassword));
        AdminLoginResult result = new AdminLoginResult();
        result.success = isTrue(map, "success");
        result.errorMessage = str(map, "message");
        result.role = str(map, "role");
        result.teamName = str(map, "teamName");
        result.objectId = str(map, "teamId");
        result.ownerId = str(map, "userId");
        result.inviteCode = str(map, "inviteCode");
        return result;
    }

    /**
     * A refused creation comes back with success false and the server's message in error; only a
     * failed cloud call throws.
     */
    public CreateTeamResult createTeam(String teamName, String teamPassword, String adminName,
            String adminPassword, String inviteCode) throws ParseException {
        Map map = callMap("createTeam", params("teamName", teamName, "teamPassword", teamPassword,
                "adminName", adminName, "adminPassword", adminPassword, "inviteCode", inviteCode));
        CreateTeamResult result = new CreateTeamResult();
        result.success = isTrue(map, "success");
        result.error = str(map, "message");
        result.teamId = str(map, "teamId");
        result.userId = str(map, "userId");
        result.inviteCode = str(map, "inviteCode");
        return result;
    }

    public JoinTeamResult joinTeam(String inviteCode, String password, String memberName, String joinOption,
            String joinExtra) throws ParseException {
        Map map = callMap("joinTeam", params("inviteCode", inviteCode, "password", password,
                "memberName", memberName, "joinOption", joinOption, "joinExtra", joinExtra));
        JoinTeamResult result = new JoinTeamResult();
        result.success = isTrue(map, "success");
        result.message = str(map, "message");
        result.pendingApproval = isTrue(map, "pendingApproval");
        result.teamId = str(map, "teamId");
        result.userId = str(map, "userId");
        result.teamName = str(map, "teamName");
        result.memberName = str(map, "memberName");
        result.displayName = str(map, "displayName");
        result.needsMigration = isTrue(map, "needsMigration");
        // Any numeric type is accepted, and a missing or non-numeric value gives 0; for example, a
        // Double 5.0 becomes 5.
        Object count = map.get("personalProductCount");
        result.personalProductCount = count instanceof Number ? ((Number) count).intValue() : 0;
        return result;
    }

    /**
     * A reply without success true becomes a SCRIPT_ERROR exception carrying the server's message,
     * so callers only need to catch.
     */
    public void migratePersonalProducts(String teamId, String userId) throws ParseException {
        Map map = callMap("migratePersonalProducts", params("teamId", teamId, "userId", userId));
        if (!isTrue(map, "success")) {
            throw new ParseException(ParseException.SCRIPT_ERROR, str(map, "message"));
        }
    }

    public boolean markAdminDevice(String teamId, String userId) throws ParseException {
        return isTrue(callMap("markAdminDevice", params("teamId", teamId, "userId", userId)), "success");
    }

    public boolean isTeamAdmin(String teamId, String userId) throws ParseException {
        return isTrue(callMap("isTeamAdmin", params("teamId", teamId, "userId", userId)), "isAdmin");
    }

    /**
     * A reply without the removed key reads as not removed.
     */
    public boolean checkTeamRemoved(String teamId) throws ParseException {
        return isTrue(callMap("checkTeamRemoved", params("teamId", teamId)), "removed");
    }

    /**
     * Server errors are swallowed and read as false, so callers get the same answer for accepted
     * text and for a check that failed.
     */
    public boolean checkSensitiveWords(String text) {
        try {
            return isTrue(callMap("checkSensitiveWords", params("text", text)), "sensitive");
        } catch (ParseException e) {
            return false;
        }
    }

    public Map fetchAdminTeamSecurityInfo(String adminUserId, String teamId) throws ParseException {
        return callMap("getAdminTeamSecurityInfo", params("userId", adminUserId, "teamId", teamId));
    }

    /**
     * Wraps the reply map in a JSONObject; a reply that is not a map gives an empty object.
     */
    public JSONObject generateSafeInviteCode() throws ParseException {
        return new JSONObject(callMap("generateSafeInviteCode", params()));
    }

    /**
     * Copying into a new HashMap lets callers change the result without touching the map that
     * callMap returned.
     */
    public HashMap generateTeamInviteQr(String inviteCode, String password) throws ParseException {
        return new HashMap(callMap("generateTeamInviteQr", params("inviteCode", inviteCode, "password", password)));
    }

    public HashMap redeemTeamInviteQr(String token) throws ParseException {
        return new HashMap(callMap("redeemTeamInviteQr", params("token", token)));
    }

    public HashMap generateMemberIdentityQr(String teamId) throws ParseException {
        return new HashMap(callMap("generateMemberIdentityQr", params("teamId", teamId)));
    }

    public HashMap redeemMemberIdentityQr(String token) throws ParseException {
        return new HashMap(callMap("redeemMemberIdentityQr", params("token", token)));
    }

    /** Members of a team as the server lists them. */
    public ArrayList<TeamMember> getTeamMembers(String teamId) throws ParseException {
        ArrayList<TeamMember> members = new ArrayList<>();
        Object list = callMap("getTeamMembers", params("teamId", teamId)).get("members");
        if (list instanceof List) {
            for (Object o : (List) list) {
                Map m = (Map) o;
                TeamMember member = new TeamMember(str(m, "userId"), teamId, str(m, "name"), str(m, "role"));
                Object lastActive = m.get("lastActive");
                member.setLastActive(lastActive instanceof Number ? ((Number) lastActive).longValue() : 0L);
                member.setOnline(isTrue(m, "online"));
                members.add(member);
            }
        }
        return members;
    }

    public List<TeamMember> fetchTeamMembers(String teamId) throws ParseException {
        return getTeamMembers(teamId);
    }

    /** Saves one member on the server, retrying once after a session error. */
    public void uploadMemberWithRetry(TeamMember member) throws ParseException {
        HashMap<String, Object> params = params("teamId", member.getTeamId(), "userId", member.getUserId(),
                "name", member.getName(), "role", member.getRole(), "online", member.isOnline());
        try {
            callCloudFunction("upsertTeamMember", params);
        } catch (ParseException e) {
            if (!SessionManager.isSessionError(e) || !startTemporarySession(member.getTeamId(), member.getUserId())) {
                throw e;
            }
            callCloudFunction("upsertTeamMember", params);
        }
    }

    /** Sends a member's online state in the background once a session is set up. */
    public void sendMemberStatus(String teamId, String userId, boolean online) {
        HashMap<String, Object> params = params("teamId", teamId, "userId", userId, "online", online,
                "deviceId", getDeviceId());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunner2(this, teamId, userId, params, (byte) 9));
        executor.shutdown();
    }

    /** Sends a member's online state; a session error is retried once after a new session. */
    public void updateMemberStatus(String teamId, String userId, boolean online, ParseCallback callback) {
        if (!initialized) {
            // context is null only when initialize was never called, so a fixed message is used in
            // that case.
            callback.onError(context == null ? "Parse 未初始化" : context.getString(2131887770));
            return;
        }
        HashMap<String, Object> params = params("teamId", teamId, "userId", userId, "online", online,
                "deviceId", getDeviceId());
        // Signs here directly because this path does not go through callCloudFunction. The same
        // signed map is handed to SessionRetryCallback for its retry.
        RequestSigner.attachSignature(context, params);
        ParseCloud.callFunctionInBackground("updateMemberStatus", params,
                new SessionRetryCallback(callback, this, teamId, userId, params));
    }
}
