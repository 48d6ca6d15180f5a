/*
 * Keeps one Parse user session for the current team and user pair, with a short local lifetime,
 * and holds saved login credentials in encrypted preferences. ensureSession reuses the cached
 * token for the same pair while it is recent. Otherwise, callers asking for the same pair
 * coordinate through pendingRequests so one thread runs createSession and the others wait for its
 * token. createSession signs a body through RequestSigner, calls the createTempUserSession cloud
 * function and adopts the returned token with ParseUser.become. callWithSessionRetry wraps any
 * cloud call in this and retries once after a session-type error. The token fields are plain
 * mutable fields that callers share without locking.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import cn.ixmetec.hxhapp.R;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SessionManager {

    // 会话管理器
    private static final long SESSION_TTL_MS     = 25_000L;
    /**
     * 30 days in milliseconds, which is 2,592,000,000; the long first factor keeps the product
     * from overflowing int.
     */
    private static final long NEED_RELOGIN_MS    = 30L * 24 * 60 * 60 * 1000;
    private static final String PREF_SESSION_CACHE = "hxh_session_cache";

    // 全局并发合并：key = currentTeamId + ":" + currentUserId
    public final ConcurrentHashMap<String, PendingSessionRequest> pendingRequests = new ConcurrentHashMap<>();

    /**
     * The creating thread sets ready and sessionToken before the latch is counted down, so a
     * waiter that returns from await sees both values.
     */
    public static class PendingSessionRequest {
        public final CountDownLatch latch = new CountDownLatch(1);
        public final AtomicBoolean ready = new AtomicBoolean(false);
        public final AtomicReference<String> sessionToken = new AtomicReference<>(null);
    }

    // Token 管理
    public String sessionToken   = null;
    public String currentTeamId  = null;
    public String currentUserId  = null; // 与当前 sessionToken 绑定的业务 userId
    /**
     * Reset to now on every cache hit, so the TTL measures time since last use, not since
     * creation.
     */
    public long   sessionStartTime = 0;

    public final SharedPreferences encryptedPrefs;
    public final SharedPreferences sessionCachePrefs; // 缓存 device_id 及 current_team_id/current_user_id
    public final Context context;

    private static final String PREF_ENCRYPTED_SESSION = "hxh_encrypted_session";
    private static final String PREF_SESSION_HAS_CREDS = "session_has_credentials";
    private static final String PREF_SESSION_TEAM_NAME = "session_team_name";
    private static final String PREF_SESSION_TEAM_PASSWORD = "session_team_password";
    private static final String PREF_SESSION_ADMIN_NAME = "session_admin_name";
    private static final String PREF_SESSION_ADMIN_PASSWORD = "session_admin_password";
    private static final String PREF_SESSION_LAST_LOGIN_TIME = "session_last_login_time";

    // 设备标识
    public String deviceId = null;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SessionManager instance;

    // 单例
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    // The application context is stored so the singleton does not hold on to an
                    // Activity.
                    instance = new SessionManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Throws IllegalStateException when encrypted preferences cannot be created, so getInstance
     * fails on such devices.
     */
    private SessionManager(Context context) {
        this.context = context;
        SharedPreferences enc;
        try {
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            enc = EncryptedSharedPreferences.create(
                    context,
                    PREF_ENCRYPTED_SESSION,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("EncryptedSharedPreferences 初始化失败，设备不支持加密存储", e);
        }
        this.encryptedPrefs = enc;

        this.sessionCachePrefs = context.getSharedPreferences(PREF_SESSION_CACHE, Context.MODE_PRIVATE);

        // Uses ANDROID_ID when it has at least five characters; otherwise uses an ID cached in
        // plain preferences, or creates and caches a random one.
        String did = null;
        try {
            did = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (did == null || did.isEmpty() || did.length() < 5) {
                did = null;
            }
        } catch (Exception ignored) {}

        if (did == null) {
            did = sessionCachePrefs.getString("device_id", "");
            if (did == null || did.isEmpty()) {
                did = "android-" + UUID.randomUUID().toString();
                sessionCachePrefs.edit().putString("device_id", did).apply();
            }
        }
        this.deviceId = did;
    }

    // 确保当前 team+user 有可用会话
    public boolean ensureSession(String teamId, String teamUserId) {
        // Null or blank team or user IDs return false before any network work.
        if (teamId == null || teamId.trim().isEmpty() || teamUserId == null || teamUserId.trim().isEmpty()) {
            return false;
        }
        long now = System.currentTimeMillis();

        // 1) 同键命中缓存
        if (sessionToken != null
                && teamId.equals(currentTeamId)
                && teamUserId.equals(currentUserId)
                && (now - sessionStartTime) < SESSION_TTL_MS) {
            // A cache hit needs the same team and user and a token younger than the TTL. become
            // contacts the server, and any failure drops through to creation.
            try {
                ParseUser.become(sessionToken);   // 内部会校验服务端会话是否仍有效
                sessionStartTime = now;           // 刷新本地生存期
                return true;
            } catch (Exception e) {
                Log.w("SessionManager", "缓存会话失效，重新创建", e);
                sessionToken = null; // 让后续走创建逻辑
            }
        }

        // 2) 并发合并：同键只让一个线程去“创建”，其它线程等待并复用结果
        final String key = teamId + ":" + teamUserId;
        PendingSessionRequest newPending = new PendingSessionRequest();
        // putIfAbsent is atomic. The thread that gets null back owns creation, and every other
        // thread gets the existing pending entry to wait on.
        PendingSessionRequest pending = pendingRequests.putIfAbsent(key, newPending);

        if (pending != null) {
            try {
                // Waits at most 15 seconds and reuses the token only when the creator marked it
                // ready; a timeout, failure or null token falls through to creating a session
                // here.
                if (pending.latch.await(15, TimeUnit.SECONDS) && pending.ready.get()) {
                    String t = pending.sessionToken.get();
                    if (t != null) {
                        try {
                            ParseUser.become(t);
                            sessionToken   = t;
                            currentTeamId  = teamId;
                            currentUserId  = teamUserId;
                            sessionStartTime = System.currentTimeMillis();
                            return true;
                        } catch (Exception e) {
                            Log.w("SessionManager", "等待到的会话 token 无效", e);
                        }
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before giving up, so callers higher up can still see
                // the interruption.
                Thread.currentThread().interrupt();
                return false;
            }
        }

        // 3) 登记新的 pending，并在 finally 中释放与清理
        CountDownLatch latch = newPending.latch; // 先拿到 latch
        // A waiter that fell through replaces the map entry with its own pending request, so later
        // callers for this key wait on this attempt.
        if (pending != null) {
            pendingRequests.put(key, newPending);
        }

        // 无论成功失败都在 finally 里移除 & 释放
        try {
            return createSession(teamId, teamUserId);
        } finally {
            // Counting down in finally releases waiters even when createSession throws. The
            // two-argument remove deletes the entry only if it is still this thread's, so a newer
            // entry stays in place.
            latch.countDown();
            pendingRequests.remove(key, newPending);
        }
    }

    /**
     * Returns true only after a non-blank token from createTempUserSession has been adopted with
     * become. Any exception, blank token or failed retry gives false rather than throwing.
     */
    public final boolean createSession(String teamId, String teamUserId) {
        try {
            Map<String, Object> body = new HashMap<>();
            body.put("teamId", teamId);
            body.put("userId", teamUserId);
            // attachSignature then overwrites this entry with RequestSigner's own device ID, so
            // the signer's value is what gets sent.
            body.put("deviceId", deviceId);
            RequestSigner.attachSignature(context, body);

            Map<String, Object> result;
            try {
                result = ParseCloud.callFunction("createTempUserSession", body);
            } catch (com.parse.ParseException pe) {
                if (isSessionError(pe)) {
                    // Logging out drops the stale current user before the retry.
                    try { ParseUser.logOut(); } catch (Exception ignore) {}
                    // Re-signing adds a new timestamp and nonce and replaces the signature; the
                    // old signature is excluded from the new payload.
                    RequestSigner.attachSignature(context, body); // 重签
                    result = ParseCloud.callFunction("createTempUserSession", body);
                } else {
                    Log.e("SessionManager", "createTempUserSession 失败", pe);
                    return false;
                }
            }

            Object st = (result != null) ? result.get("sessionToken") : null;
            if (st instanceof String && !((String) st).trim().isEmpty()) {
                String token = (String) st;
                try {
                    ParseUser.become(token);
                    this.sessionToken     = token;
                    this.currentTeamId    = teamId;
                    this.currentUserId    = teamUserId;
                    this.sessionStartTime = System.currentTimeMillis();

                    // 成功后把结果交给等待者
                    String key = teamId + ":" + teamUserId;
                    // Gets whatever pending request is registered under the key, normally the one
                    // ensureSession made for this call, and hands the token to its waiters.
                    PendingSessionRequest pending = pendingRequests.get(key);
                    if (pending != null) {
                        pending.ready.set(true);
                        pending.sessionToken.set(token);
                    }
                } catch (com.parse.ParseException pe) {
                    if (isSessionError(pe)) {
                        try { ParseUser.logOut(); } catch (Exception ignore) {}
                        // If this second become also throws, the outer catch logs it and the
                        // method returns false.
                        ParseUser.become(token); // 再试一次
                        this.sessionToken     = token;
                        this.currentTeamId    = teamId;
                        this.currentUserId    = teamUserId;
                        this.sessionStartTime = System.currentTimeMillis();

                        String key = teamId + ":" + teamUserId;
                        PendingSessionRequest pending = pendingRequests.get(key);
                        if (pending != null) {
                            pending.ready.set(true);
                            pending.sessionToken.set(token);
                        }
                    } else {
                        Log.e("SessionManager", "ParseUser.become 失败", pe);
                        return false;
                    }
                }
                return true;
            }
            return false;
        } catch (Exception se) {
            Log.e("SessionManager", "doCreateSession 异常", se);
            return false;
        }
    }

    // 内部调用 ensureSession，并在会话类错误中自动重试一次
    public <T> T callWithSessionRetry(String functionName, Map<String, Object> params,
                                      String currentTeamId,
                                      String currentUserId) throws ParseException {
        RequestSigner.attachSignature(context, params);
        try {
            if (!ensureSession(currentTeamId, currentUserId)) {
                throw new ParseException(ParseException.INVALID_SESSION_TOKEN, "无法建立有效的用户会话，请重新登录");
            }
            return ParseCloud.callFunction(functionName, params);
        } catch (ParseException e) {
            if (isSessionError(e)) {
                invalidateSession();
                if (ensureSession(currentTeamId, currentUserId)) {
                    RequestSigner.attachSignature(context, params);
                    return ParseCloud.callFunction(functionName, params);
                }
            }
            throw e;
        }
    }

    /**
     * Removes the saved names, passwords and last login time and clears the flag; apply writes
     * asynchronously.
     */
    public void clearCredentials() {
        SharedPreferences.Editor e = encryptedPrefs.edit();
        e.remove(PREF_SESSION_TEAM_NAME);
        e.remove(PREF_SESSION_TEAM_PASSWORD);
        e.remove(PREF_SESSION_ADMIN_NAME);
        e.remove(PREF_SESSION_ADMIN_PASSWORD);
        e.putBoolean(PREF_SESSION_HAS_CREDS, false);
        e.remove(PREF_SESSION_LAST_LOGIN_TIME);
        e.apply();
    }

    /**
     * Clears credentials, in-memory session state and pending entries, then removes the stored
     * token keys and the cached current team and user IDs.
     */
    public void clearAll() {
        clearCredentials();
        invalidateSession();
        pendingRequests.clear();

        encryptedPrefs.edit()
                .remove("refresh_token")
                .remove("access_token")
                .remove("session_token")
                .apply();

        sessionCachePrefs.edit()
                .remove("current_team_id")
                .remove("current_user_id")
                .apply();
    }

    /**
     * True when no login was recorded or the last one is over 30 days old; for example, 31 days
     * ago is 2,678,400,000 ms, which exceeds 2,592,000,000, so it returns true.
     */
    public boolean needReLogin() {
        long last = getLastLoginTime();
        if (last == 0L) return true;
        return (System.currentTimeMillis() - last) > NEED_RELOGIN_MS;
    }

    public void updateLastLoginTime() {
        encryptedPrefs.edit()
                .putLong(PREF_SESSION_LAST_LOGIN_TIME, System.currentTimeMillis())
                .apply();
    }

    /**
     * Counts the INVALID_SESSION_TOKEN code, code 119, or a message containing one of the listed
     * phrases as a session error. The phrase checks are case-sensitive, and null returns false.
     */
    public static boolean isSessionError(com.parse.ParseException e) {
        if (e == null) return false;
        if (e.getCode() == com.parse.ParseException.INVALID_SESSION_TOKEN) return true;
        if (e.getCode() == 119) return true;

        String msg = e.getMessage();
        if (msg == null) return false;

        return msg.contains("Session token") ||
                msg.contains("Invalid session") ||
                msg.contains("不是该团队的成员") ||
                msg.contains("不属于该团队");
    }

    /**
     * Also records the login time, so needReLogin stays false for the next 30 days.
     */
    public void saveCredentials(String teamName, String teamPassword,
                                String adminName, String adminPassword) {
        SharedPreferences.Editor e = encryptedPrefs.edit();
        e.putString(PREF_SESSION_TEAM_NAME, teamName);
        e.putString(PREF_SESSION_TEAM_PASSWORD, teamPassword);
        e.putString(PREF_SESSION_ADMIN_NAME, adminName);
        e.putString(PREF_SESSION_ADMIN_PASSWORD, adminPassword);
        e.putBoolean(PREF_SESSION_HAS_CREDS, true);
        e.putLong(PREF_SESSION_LAST_LOGIN_TIME, System.currentTimeMillis());
        e.apply();
    }

    public String getSavedTeamName()       { return encryptedPrefs.getString(PREF_SESSION_TEAM_NAME, null); }
    public String getSavedTeamPassword()   { return encryptedPrefs.getString(PREF_SESSION_TEAM_PASSWORD, null); }
    public String getSavedAdminName()      { return encryptedPrefs.getString(PREF_SESSION_ADMIN_NAME, null); }
    public String getSavedAdminPassword()  { return encryptedPrefs.getString(PREF_SESSION_ADMIN_PASSWORD, null); }
    public boolean hasSavedCredentials()   { return encryptedPrefs.getBoolean(PREF_SESSION_HAS_CREDS, false); }
    public long   getLastLoginTime()       { return encryptedPrefs.getLong(PREF_SESSION_LAST_LOGIN_TIME, 0L); }

    /**
     * Returns the local token while it is within the TTL, otherwise the Parse current user's
     * non-empty token, otherwise null; the team and user are not checked.
     */
    public String getSessionToken() {
        if (sessionToken != null && (System.currentTimeMillis() - sessionStartTime) < SESSION_TTL_MS) {
            return sessionToken;
        }
        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null) {
            String token = currentUser.getSessionToken();
            if (token != null && !token.isEmpty()) return token;
        }
        return null;
    }

    public boolean isSessionValid() { return getSessionToken() != null; }
    public void    invalidateSession() {
        sessionToken     = null;
        currentTeamId    = null;
        currentUserId    = null;
        sessionStartTime = 0;
    }

    public String getDeviceId() { return deviceId; }

    /**
     * Logs out, clears local session state and the stored token keys, so the next ensureSession
     * call must create a new session.
     */
    public void onTeamSwitch(String newTeamId) {
        try { ParseUser.logOut(); } catch (Exception ignore) {}
        invalidateSession();
        encryptedPrefs.edit()
                .remove("refresh_token")
                .remove("access_token")
                .remove("session_token")
                .apply();
    }

    // ======== checked exception 的用户提示 ========
    public static String getUserFriendlyError(Exception e, Context ctx) {
        if (e instanceof ParseException) {
            ParseException pe = (ParseException) e;
            switch (pe.getCode()) {
                case 209: return ctx.getString(R.string.err_session_expired);
                case 100: return ctx.getString(R.string.err_network);
                case 101: return ctx.getString(R.string.err_object_not_found);
                case 119: return ctx.getString(R.string.err_op_denied);
                case 115: return ctx.getString(R.string.err_invalid_param);
                default:
                    return pe.getMessage() != null ? pe.getMessage() : ctx.getString(R.string.err_operation_failed);
            }
        }
        String msg = e.getMessage();
        return msg != null ? msg : ctx.getString(R.string.err_operation_failed);
    }

    // ======== 已废弃 ========
    @Deprecated
    public static boolean isSessionExpiredError(Exception e) {
        if (e instanceof com.parse.ParseException) {
            return SessionManager.isSessionError((com.parse.ParseException) e);
        }
        return false;
    }

    @Deprecated
    public static boolean isSessionExpiredError(String errorMessage) {
        if (errorMessage == null) return false;
        return errorMessage.contains("209") ||
                errorMessage.contains("Invalid session token") ||
                errorMessage.contains("session token");
    }

    @Deprecated
    public static String getUserFriendlyError(Exception e) {
        if (e instanceof com.parse.ParseException) {
            com.parse.ParseException pe = (com.parse.ParseException) e;
            switch (pe.getCode()) {
                case 209: return "登录已过期，正在自动恢复...";
                case 100: return "网络连接失败，请检查网络";
                case 101: return "数据不存在或已被删除";
                case 119: return "操作被拒绝，请检查权限";
                case 115: return "参数错误";
                default:
                    return pe.getMessage() != null ? pe.getMessage() : "操作失败";
            }
        }
        String msg = e.getMessage();
        return msg != null ? msg : "操作失败";
    }
}
