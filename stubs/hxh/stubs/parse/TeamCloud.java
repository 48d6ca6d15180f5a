/*
 * register builds one TeamCloud per server and binds each cloud function name to a handler that
 * takes the call's params and the session's user id, so the handlers share only the server's
 * tables and the per-device call times that checkAccessRate keeps in memory. Handlers find teams,
 * members, tokens and batches by scanning table values. Many refuse through requireAdmin, which
 * calls requireMember, which calls team, so a missing team is reported before a missing membership
 * and that before a missing admin role. createTempUserSession issues a session only for a member
 * that is already stored, such as one that createTeam, joinTeam or upsertTeamMember added. When
 * the device differs from the member's bound device, it stores a pending rebind request and
 * refuses until an admin approves that request or the member's identity QR code is redeemed on the
 * device.
 */
package hxh.stubs.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Cloud code of the stand-in Parse server: sessions, teams, members and invites, written from what the app's
 * callers send and read. Requests that the app signs are taken as they come. Stored classes:
 * <ul>
 * <li>{@code Team} (objectId is the team id, also kept in {@code teamId}): name, password (the team password that
 * members join with), adminName, adminPassword, inviteCode, createdBy (the admin's user id), and the client secrets
 * that getClientSecrets hands out: notifyEncKey (Base64 of a 32-byte AES key), zipDecryptPassword, secretsVersion,
 * secretsExpiresAt (an ISO instant).</li>
 * <li>{@code TeamMember}: teamId, userId, name, role ({@link #ADMIN} for the admin, "" for members, as the app stores
 * them), deviceId (the device the member is bound to), online, lastActive (ms), adminDeviceId.</li>
 * <li>{@code SensitiveWord}: word, the words that team names and texts may not contain.</li>
 * <li>{@code _User}: one per member, objectId = the member's userId, so that a session's user id is the member's.</li>
 * <li>{@code TeamQrToken}: token, kind ("invite" or "member"), teamId, userId (member codes), expiresAtMs, used.</li>
 * <li>{@code DeviceRebindRequest}: teamId, userId, memberName, oldDeviceId, newDeviceId, status (pending, approved,
 * rejected), reason; stored when a member signs in from a device other than the one it is bound to.</li>
 * <li>{@code WebLogin}: qrToken, teamId, userId of the admin who confirmed it, sessionToken for the web page.</li>
 * <li>{@code AppVersion}: the latest version a platform is offered (platform, versionCode, versionName, downloadUrl,
 * backupUrl, description, forceUpdate, checksum, checksumAlgorithm, fileSize).</li>
 * <li>{@code CatalogProduct}: the product catalogue (schema, barcode, productName, shelfLife, shelfLifeUnit,
 * shelfLifeDays, returnable, category).</li>
 * </ul>
 * A refusal that the caller reads as a result (createTeam, joinTeam) is {"success": false, "message": ...}; others
 * are Parse error 141 with a message.
 */
final class TeamCloud {
    static final String TEAM = "Team";
    static final String MEMBER = "TeamMember";
    static final String SENSITIVE_WORD = "SensitiveWord";
    static final String QR = "TeamQrToken";
    static final String REBIND = "DeviceRebindRequest";
    static final String WEB_LOGIN = "WebLogin";
    static final String APP_VERSION = "AppVersion";
    static final String CATALOG = "CatalogProduct";
    /** How long an invite or member identity QR code holds, in seconds. */
    static final long QR_LIFETIME_S = 300;
    /** The admin's role, as the app stores it. */
    static final String ADMIN = "\u7ba1\u7406\u5458";
    /** The refusal for a user who is not a member of the team; SessionManager reads this text as a session error. */
    static final String NOT_MEMBER = "\u4e0d\u662f\u8be5\u56e2\u961f\u7684\u6210\u5458";
    /** Calls a device may make in a minute before checkAccessRate refuses. */
    static final int ACCESS_LIMIT = 120;
    static final long SECRETS_LIFETIME_MS = 24L * 60 * 60 * 1000;

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ParseStandInServer server;
    private final Map<String, List<Long>> accessTimes = new HashMap<>();

    private TeamCloud(ParseStandInServer server) {
        this.server = server;
    }

    static void register(ParseStandInServer server) {
        TeamCloud cloud = new TeamCloud(server);
        server.define("createTempUserSession", cloud::createTempUserSession);
        server.define("getClientSecrets", cloud::getClientSecrets);
        server.define("checkAccessRate", cloud::checkAccessRate);
        server.define("checkSensitiveWords", (p, u) -> new JSONObject().put("sensitive", cloud.sensitive(p.optString("text"))));
        server.define("generateSafeInviteCode", (p, u) -> new JSONObject().put("inviteCode", cloud.newInviteCode()));
        server.define("checkTeamNameExists", (p, u) -> new JSONObject().put("exists", cloud.teamNamed(p.optString("teamName")) != null));
        server.define("createTeam", cloud::createTeam);
        server.define("joinTeam", cloud::joinTeam);
        server.define("markAdminDevice", cloud::markAdminDevice);
        server.define("isTeamAdmin", (p, u) -> new JSONObject().put("isAdmin", cloud.isAdmin(p.optString("teamId"), cloud.caller(p, u))));
        server.define("checkTeamRemoved", (p, u) -> new JSONObject().put("removed", cloud.server.table(TEAM).get(p.optString("teamId")) == null));
        server.define("getTeamMembers", cloud::getTeamMembers);
        server.define("upsertTeamMember", cloud::upsertTeamMember);
        server.define("updateMemberStatus", cloud::updateMemberStatus);
        server.define("migratePersonalProducts", cloud::migratePersonalProducts);
        server.define("checkAppUpdate", cloud::checkAppUpdate);
        server.define("downloadAndParseCatalog", cloud::downloadAndParseCatalog);
        server.define("lookupProductNameByBarcode", cloud::lookupProductNameByBarcode);
        server.define("adminLogin", cloud::adminLogin);
        server.define("getAdminTeamSecurityInfo", (p, u) -> cloud.info(cloud.team(cloud.requireAdmin(p.optString("teamId"), cloud.caller(p, u)).getString("teamId"))));
        server.define("getTeamById", (p, u) -> cloud.info(cloud.team(p.optString("teamId"))));
        server.define("updateTeamInviteCode", cloud::updateTeamInviteCode);
        server.define("updateTeamCredentialsAdmin", cloud::updateTeamCredentialsAdmin);
        server.define("leaveTeam", cloud::leaveTeam);
        server.define("deleteTeamAccount", cloud::deleteTeamAccount);
        server.define("generateTeamInviteQr", cloud::generateTeamInviteQr);
        server.define("redeemTeamInviteQr", cloud::redeemTeamInviteQr);
        server.define("generateMemberIdentityQr", cloud::generateMemberIdentityQr);
        server.define("redeemMemberIdentityQr", cloud::redeemMemberIdentityQr);
        server.define("confirmQRLogin", cloud::confirmQRLogin);
        server.define("removeTeamMember", cloud::removeTeamMember);
        server.define("listDeviceRebindRequests", cloud::listDeviceRebindRequests);
        server.define("approveDeviceRebindRequest", (p, u) -> cloud.decideRebind(p, u, true));
        server.define("rejectDeviceRebindRequest", (p, u) -> cloud.decideRebind(p, u, false));
        server.define("runDuplicateScan", cloud::runDuplicateScan);
    }

    /** The user a call is made for: the userId it sends, else the session's user. */
    String caller(JSONObject params, String sessionUserId) {
        String userId = params.optString("userId");
        return userId.isEmpty() ? sessionUserId : userId;
    }

    JSONObject team(String teamId) {
        JSONObject team = server.table(TEAM).get(teamId);
        if (team == null) {
            throw new ParseStandInServer.ParseError(400, 141, "team not found");
        }
        return team;
    }

    JSONObject teamNamed(String name) {
        for (JSONObject team : server.table(TEAM).values()) {
            if (team.optString("name").equalsIgnoreCase(name.trim())) {
                return team;
            }
        }
        return null;
    }

    JSONObject member(String teamId, String userId) {
        for (JSONObject member : server.table(MEMBER).values()) {
            if (member.optString("teamId").equals(teamId) && member.optString("userId").equals(userId)) {
                return member;
            }
        }
        return null;
    }

    /** The caller's member record in the team, or a refusal. */
    JSONObject requireMember(String teamId, String userId) {
        team(teamId);
        JSONObject member = userId == null ? null : member(teamId, userId);
        if (member == null) {
            throw new ParseStandInServer.ParseError(400, 141, NOT_MEMBER);
        }
        return member;
    }

    boolean isAdmin(String teamId, String userId) {
        JSONObject team = server.table(TEAM).get(teamId);
        JSONObject member = userId == null ? null : member(teamId, userId);
        return team != null && member != null
                && (ADMIN.equals(member.optString("role")) || userId.equals(team.optString("createdBy")));
    }

    JSONObject requireAdmin(String teamId, String userId) {
        JSONObject member = requireMember(teamId, userId);
        if (!isAdmin(teamId, userId)) {
            throw new ParseStandInServer.ParseError(400, 141, "only the team's admin may do this");
        }
        return member;
    }

    /** Stores a member of the team, with the user that its sessions stand for. */
    JSONObject addMember(String teamId, String userId, String name, String role, String deviceId) throws JSONException {
        server.table(ParseStandInServer.USER_CLASS).putIfAbsent(userId, new JSONObject().put("objectId", userId)
                .put("username", userId).put("createdAt", ParseStandInServer.now()).put("updatedAt", ParseStandInServer.now()));
        JSONObject body = new JSONObject().put("teamId", teamId).put("userId", userId).put("name", name).put("role", role)
                .put("deviceId", deviceId).put("online", true).put("lastActive", System.currentTimeMillis());
        String id = server.create(MEMBER, body).getString("objectId");
        return server.table(MEMBER).get(id);
    }

    static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    static String randomCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }

    String newInviteCode() {
        while (true) {
            String code = randomCode(8);
            if (teamWithInviteCode(code) == null) {
                return code;
            }
        }
    }

    JSONObject teamWithInviteCode(String code) {
        for (JSONObject team : server.table(TEAM).values()) {
            if (!code.isEmpty() && team.optString("inviteCode").equals(code)) {
                return team;
            }
        }
        return null;
    }

    private Object createTempUserSession(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        JSONObject member = requireMember(teamId, params.optString("userId"));
        String bound = member.optString("deviceId");
        String deviceId = params.optString("deviceId");
        if (!bound.isEmpty() && !deviceId.isEmpty() && !bound.equals(deviceId)) {
            boolean asked = false;
            for (JSONObject request : server.table(REBIND).values()) {
                asked |= request.optString("userId").equals(member.getString("userId"))
                        && request.optString("newDeviceId").equals(deviceId) && request.optString("status").equals("pending");
            }
            if (!asked) {
                server.create(REBIND, new JSONObject().put("teamId", teamId).put("userId", member.getString("userId"))
                        .put("memberName", member.optString("name")).put("oldDeviceId", bound).put("newDeviceId", deviceId)
                        .put("status", "pending"));
            }
            throw new ParseStandInServer.ParseError(400, 141, "this device waits for the admin to approve it");
        }
        return new JSONObject().put("sessionToken", server.newSession(member.getString("userId")));
    }

    private Object getClientSecrets(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        requireMember(teamId, sessionUserId);
        JSONObject team = team(teamId);
        String expiresAt = team.optString("secretsExpiresAt");
        if (expiresAt.isEmpty() || Instant.parse(expiresAt).isBefore(Instant.now())) {
            byte[] key = new byte[32];
            RANDOM.nextBytes(key);
            int version = team.optInt("secretsVersion", 0) + 1;
            team.put("notifyEncKey", Base64.getEncoder().encodeToString(key))
                    .put("zipDecryptPassword", randomCode(24))
                    .put("secretsVersion", String.valueOf(version))
                    .put("secretsExpiresAt", Instant.now().plusMillis(SECRETS_LIFETIME_MS).toString());
        }
        return new JSONObject().put("success", true)
                .put("notifyEncKey", team.getString("notifyEncKey"))
                .put("zipDecryptPassword", team.getString("zipDecryptPassword"))
                .put("secretsVersion", team.getString("secretsVersion"))
                .put("expiresAt", team.getString("secretsExpiresAt"));
    }

    private Object checkAccessRate(JSONObject params, String sessionUserId) throws JSONException {
        long now = System.currentTimeMillis();
        List<Long> times = accessTimes.computeIfAbsent(params.optString("deviceId"), k -> new ArrayList<>());
        times.removeIf(t -> now - t >= 60_000L);
        if (times.size() >= ACCESS_LIMIT) {
            throw new ParseStandInServer.ParseError(429, 155, "too many requests from this device");
        }
        times.add(now);
        return new JSONObject().put("allowed", true).put("remaining", ACCESS_LIMIT - times.size());
    }

    private Object createTeam(JSONObject params, String sessionUserId) throws JSONException {
        String name = params.optString("teamName").trim();
        if (name.isEmpty()) {
            return refusal("a team name is required");
        }
        if (teamNamed(name) != null) {
            return refusal("a team of this name exists");
        }
        String inviteCode = params.optString("inviteCode");
        if (inviteCode.isEmpty() || teamWithInviteCode(inviteCode) != null) {
            inviteCode = newInviteCode();
        }
        String userId = newId("u");
        String adminName = params.optString("adminName").trim();
        JSONObject body = new JSONObject().put("name", name).put("password", params.optString("teamPassword"))
                .put("adminName", adminName).put("adminPassword", params.optString("adminPassword"))
                .put("inviteCode", inviteCode).put("createdBy", userId);
        String teamId = server.create(TEAM, body).getString("objectId");
        server.table(TEAM).get(teamId).put("teamId", teamId);
        addMember(teamId, userId, adminName.isEmpty() ? ADMIN : adminName, ADMIN, params.optString("deviceId"));
        return new JSONObject().put("success", true).put("teamId", teamId).put("userId", userId).put("inviteCode", inviteCode);
    }

    /**
     * Joins by invite code, or by team name with the team password; the code may come in inviteCode or, after an
     * invite scan, in joinExtra. A device that joins under a member's name stays that member.
     */
    private Object joinTeam(JSONObject params, String sessionUserId) throws JSONException {
        String code = params.optString("inviteCode").trim();
        if (code.isEmpty()) {
            code = params.optString("joinExtra").trim();
        }
        JSONObject team = teamWithInviteCode(code);
        if (team == null) {
            team = teamNamed(code.isEmpty() ? params.optString("joinOption") : code);
            if (team == null) {
                return refusal("no team has this invite code");
            }
            if (!team.optString("password").equals(params.optString("password"))) {
                return refusal("wrong team password");
            }
        }
        String teamId = team.getString("objectId");
        String name = params.optString("memberName").trim();
        if (name.isEmpty()) {
            return refusal("a member name is required");
        }
        String deviceId = params.optString("deviceId");
        JSONObject member = null;
        for (JSONObject other : server.table(MEMBER).values()) {
            if (other.optString("teamId").equals(teamId) && other.optString("name").equals(name)
                    && deviceId.equals(other.optString("deviceId"))) {
                member = other;
            }
        }
        if (member == null) {
            member = addMember(teamId, newId("u"), name, "", deviceId);
        }
        return new JSONObject().put("success", true).put("teamId", teamId).put("userId", member.getString("userId"))
                .put("teamName", team.getString("name")).put("memberName", name).put("displayName", name)
                .put("needsMigration", !personalBatches(sessionUserId).isEmpty())
                .put("personalProductCount", personalBatches(sessionUserId).size());
    }

    private Object markAdminDevice(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        JSONObject member = requireAdmin(teamId, caller(params, sessionUserId));
        member.put("adminDeviceId", params.optString("deviceId"));
        return new JSONObject().put("success", true);
    }

    private Object getTeamMembers(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        team(teamId);
        JSONArray members = new JSONArray();
        for (JSONObject member : server.table(MEMBER).values()) {
            if (member.optString("teamId").equals(teamId)) {
                members.put(new JSONObject().put("userId", member.getString("userId")).put("name", member.optString("name"))
                        .put("displayName", member.optString("name")).put("role", member.optString("role"))
                        .put("online", member.optBoolean("online")).put("lastActive", member.optLong("lastActive")));
            }
        }
        return new JSONObject().put("members", members);
    }

    private Object upsertTeamMember(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        String userId = params.optString("userId");
        JSONObject member = member(teamId, userId);
        if (member == null) {
            team(teamId);
            member = addMember(teamId, userId, params.optString("name"), params.optString("role"), params.optString("deviceId"));
        }
        member.put("name", params.optString("name", member.optString("name")))
                .put("online", params.optBoolean("online", member.optBoolean("online")))
                .put("lastActive", System.currentTimeMillis());
        return new JSONObject().put("success", true);
    }

    private Object updateMemberStatus(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject member = requireMember(params.optString("teamId"), caller(params, sessionUserId));
        member.put("online", params.optBoolean("online")).put("lastActive", System.currentTimeMillis());
        return new JSONObject().put("success", true);
    }

    /** The batches that the user saved without a team (BatchCloud's ProductBatch with ownerId). */
    List<JSONObject> personalBatches(String userId) {
        List<JSONObject> batches = new ArrayList<>();
        for (JSONObject batch : server.table(BatchCloud.BATCH).values()) {
            if (userId != null && batch.optString("teamId").isEmpty() && batch.optString("ownerId").equals(userId)) {
                batches.add(batch);
            }
        }
        return batches;
    }

    private Object migratePersonalProducts(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        requireMember(teamId, params.optString("userId"));
        List<JSONObject> batches = personalBatches(sessionUserId);
        for (JSONObject batch : batches) {
            batch.put("teamId", teamId).remove("ownerId");
        }
        return new JSONObject().put("success", true).put("migratedCount", batches.size());
    }

    private Object checkAppUpdate(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject latest = null;
        for (JSONObject version : server.table(APP_VERSION).values()) {
            if (version.optString("platform", "android").equals(params.optString("platform", "android"))
                    && (latest == null || version.optLong("versionCode") > latest.optLong("versionCode"))) {
                latest = version;
            }
        }
        if (latest == null || latest.optLong("versionCode") <= params.optLong("currentVersionCode")) {
            return new JSONObject().put("hasUpdate", false);
        }
        JSONObject answer = new JSONObject(latest.toString()).put("hasUpdate", true);
        answer.remove("objectId");
        return answer;
    }

    private Object downloadAndParseCatalog(JSONObject params, String sessionUserId) throws JSONException {
        JSONArray products = new JSONArray();
        for (JSONObject product : server.table(CATALOG).values()) {
            if (product.optString("schema", "main").equals(params.optString("schema", "main"))) {
                products.put(new JSONObject().put("barcode", product.optString("barcode"))
                        .put("productName", product.optString("productName")).put("shelfLifeDays", product.optInt("shelfLifeDays"))
                        .put("returnable", product.opt("returnable")).put("category", product.optString("category")));
            }
        }
        return new JSONObject().put("success", true).put("products", products).put("total", products.length());
    }

    private Object lookupProductNameByBarcode(JSONObject params, String sessionUserId) throws JSONException {
        String barcode = params.optString("barcode").trim();
        for (JSONObject product : server.table(CATALOG).values()) {
            if (product.optString("barcode").equals(barcode)) {
                JSONObject answer = new JSONObject().put("found", true).put("barcode", barcode)
                        .put("productName", product.optString("productName"));
                if (params.optBoolean("includeShelfLife")) {
                    answer.put("shelfLife", product.opt("shelfLife")).put("shelfLifeUnit", product.opt("shelfLifeUnit"))
                            .put("shelfLifeDays", product.opt("shelfLifeDays"));
                }
                return answer;
            }
        }
        return new JSONObject().put("found", false).put("barcode", barcode);
    }

    /** What the team screen shows of a team. */
    JSONObject info(JSONObject team) throws JSONException {
        int members = 0;
        for (JSONObject member : server.table(MEMBER).values()) {
            members += member.optString("teamId").equals(team.getString("teamId")) ? 1 : 0;
        }
        return new JSONObject().put("success", true).put("teamId", team.getString("teamId")).put("teamName", team.optString("name"))
                .put("inviteCode", team.optString("inviteCode")).put("adminName", team.optString("adminName"))
                .put("memberCount", members).put("hasTeamPassword", !team.optString("password").isEmpty())
                .put("hasAdminPassword", !team.optString("adminPassword").isEmpty())
                .put("creationDate", Instant.parse(team.getString("createdAt")).toEpochMilli());
    }

    private Object adminLogin(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject team = teamNamed(params.optString("teamName"));
        if (team == null) {
            return refusal("no team has this name");
        }
        String password = team.optString("adminPassword");
        if (password.isEmpty() || !password.equals(params.optString("adminPassword"))) {
            return refusal("wrong admin password");
        }
        return new JSONObject().put("success", true).put("role", ADMIN).put("teamName", team.optString("name"))
                .put("teamId", team.getString("teamId")).put("userId", team.optString("createdBy"))
                .put("inviteCode", team.optString("inviteCode"));
    }

    private Object updateTeamInviteCode(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        requireAdmin(teamId, caller(params, sessionUserId));
        String code = params.optString("newInviteCode").trim();
        JSONObject holder = teamWithInviteCode(code);
        if (code.isEmpty() || holder != null && !holder.getString("teamId").equals(teamId)) {
            return refusal("this invite code is taken");
        }
        team(teamId).put("inviteCode", code);
        return new JSONObject().put("success", true).put("inviteCode", code);
    }

    private Object updateTeamCredentialsAdmin(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        requireAdmin(teamId, caller(params, sessionUserId));
        JSONObject team = team(teamId);
        if (params.has("adminPassword") && !team.optString("adminPassword").equals(params.optString("adminPassword"))) {
            throw new ParseStandInServer.ParseError(400, 141, "wrong admin password");
        }
        String name = params.optString("teamName").trim();
        JSONObject named = name.isEmpty() ? null : teamNamed(name);
        if (named != null && !named.getString("teamId").equals(teamId)) {
            throw new ParseStandInServer.ParseError(400, 141, "a team of this name exists");
        }
        if (!name.isEmpty()) {
            team.put("name", name);
        }
        if (!params.optString("newTeamPassword").isEmpty()) {
            team.put("password", params.optString("newTeamPassword"));
        }
        if (!params.optString("newAdminPassword").isEmpty()) {
            team.put("adminPassword", params.optString("newAdminPassword"));
        }
        if (!params.optString("adminName").trim().isEmpty()) {
            team.put("adminName", params.optString("adminName").trim());
        }
        return info(team);
    }

    private Object leaveTeam(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject member = requireMember(params.optString("teamId"), caller(params, sessionUserId));
        server.table(MEMBER).remove(member.getString("objectId"));
        return new JSONObject().put("success", true);
    }

    private Object deleteTeamAccount(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        requireAdmin(teamId, caller(params, sessionUserId));
        if (!team(teamId).optString("adminPassword").equals(params.optString("adminPassword"))) {
            return refusal("wrong admin password");
        }
        server.table(TEAM).remove(teamId);
        server.table(MEMBER).values().removeIf(member -> member.optString("teamId").equals(teamId));
        server.table(QR).values().removeIf(token -> token.optString("teamId").equals(teamId));
        return new JSONObject().put("success", true);
    }

    /** Stores a QR token of the kind for the team (and member), valid for QR_LIFETIME_S. */
    JSONObject newQrToken(String kind, String teamId, String userId) throws JSONException {
        String token = randomCode(20);
        long expiresAt = System.currentTimeMillis() + QR_LIFETIME_S * 1000;
        server.create(QR, new JSONObject().put("token", token).put("kind", kind).put("teamId", teamId)
                .put("userId", userId).put("expiresAtMs", expiresAt).put("used", false));
        return new JSONObject().put("success", true).put("token", token)
                .put("expiresAt", Instant.ofEpochMilli(expiresAt).toString()).put("expiresIn", QR_LIFETIME_S);
    }

    /** The unexpired, unused QR token of the kind, or null. */
    JSONObject qrToken(String kind, String token) {
        for (JSONObject stored : server.table(QR).values()) {
            if (stored.optString("token").equals(token) && stored.optString("kind").equals(kind) && !stored.optBoolean("used")
                    && stored.optLong("expiresAtMs") > System.currentTimeMillis()
                    && server.table(TEAM).containsKey(stored.optString("teamId"))) {
                return stored;
            }
        }
        return null;
    }

    private Object generateTeamInviteQr(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject team = teamWithInviteCode(params.optString("inviteCode"));
        if (team == null) {
            return refusal("no team has this invite code");
        }
        if (!team.optString("password").equals(params.optString("password"))) {
            return refusal("wrong team password");
        }
        JSONObject answer = newQrToken("invite", team.getString("teamId"), null);
        return answer.put("inviteToken", answer.remove("token"));
    }

    private Object redeemTeamInviteQr(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject stored = qrToken("invite", params.optString("token"));
        if (stored == null) {
            return refusal("this invite is unknown or has expired");
        }
        JSONObject team = team(stored.getString("teamId"));
        return new JSONObject().put("success", true).put("inviteCode", team.optString("inviteCode"))
                .put("teamName", team.optString("name")).put("inviteQrToken", stored.getString("token"));
    }

    private Object generateMemberIdentityQr(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        JSONObject member = requireMember(teamId, sessionUserId);
        JSONObject answer = newQrToken("member", teamId, member.getString("userId"));
        return answer.put("memberCode", answer.getString("token")).put("displayName", member.optString("name"));
    }

    /** A member's identity code moves the member to the scanning device, which then joins under the member's name. */
    private Object redeemMemberIdentityQr(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject stored = qrToken("member", params.optString("token"));
        JSONObject member = stored == null ? null : member(stored.getString("teamId"), stored.optString("userId"));
        if (member == null) {
            return refusal("this member code is unknown or has expired");
        }
        stored.put("used", true);
        member.put("deviceId", params.optString("deviceId"));
        JSONObject team = team(stored.getString("teamId"));
        return new JSONObject().put("success", true).put("inviteCode", team.optString("inviteCode"))
                .put("teamName", team.optString("name")).put("memberName", member.optString("name"))
                .put("displayName", member.optString("name")).put("memberIdentityToken", stored.getString("token"));
    }

    private Object confirmQRLogin(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        requireAdmin(teamId, sessionUserId);
        String qrToken = params.optString("qrToken").trim();
        if (qrToken.isEmpty()) {
            throw new ParseStandInServer.ParseError(400, 141, "no login code");
        }
        for (JSONObject login : server.table(WEB_LOGIN).values()) {
            if (login.optString("qrToken").equals(qrToken)) {
                throw new ParseStandInServer.ParseError(400, 141, "this login code was used");
            }
        }
        server.create(WEB_LOGIN, new JSONObject().put("qrToken", qrToken).put("teamId", teamId).put("userId", sessionUserId)
                .put("sessionToken", server.newSession(sessionUserId)));
        return new JSONObject().put("success", true);
    }

    /** The calling admin of the team, whose admin password the call must carry. */
    JSONObject requireAdminPassword(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        JSONObject admin = requireAdmin(teamId, caller(params, sessionUserId));
        if (!team(teamId).optString("adminPassword").equals(params.optString("adminPassword"))) {
            throw new ParseStandInServer.ParseError(400, 141, "wrong admin password");
        }
        return admin;
    }

    private Object removeTeamMember(JSONObject params, String sessionUserId) throws JSONException {
        JSONObject admin = requireAdminPassword(params, sessionUserId);
        JSONObject member = requireMember(params.optString("teamId"), params.optString("memberUserId"));
        if (member == admin) {
            throw new ParseStandInServer.ParseError(400, 141, "the admin cannot remove itself");
        }
        server.table(MEMBER).remove(member.getString("objectId"));
        return new JSONObject().put("success", true);
    }

    private Object listDeviceRebindRequests(JSONObject params, String sessionUserId) throws JSONException {
        String teamId = params.optString("teamId");
        requireAdmin(teamId, caller(params, sessionUserId));
        String status = params.optString("status", "pending");
        JSONArray requests = new JSONArray();
        for (JSONObject request : server.table(REBIND).values()) {
            if (request.optString("teamId").equals(teamId) && request.optString("status").equals(status)) {
                JSONObject row = new JSONObject(request.toString()).put("requestId", request.getString("objectId"));
                row.remove("objectId");
                requests.put(row);
            }
        }
        return new JSONObject().put("requests", requests);
    }

    private Object decideRebind(JSONObject params, String sessionUserId, boolean approve) throws JSONException {
        String teamId = params.optString("teamId");
        requireAdmin(teamId, caller(params, sessionUserId));
        JSONObject request = server.table(REBIND).get(params.optString("requestId"));
        if (request == null || !request.optString("teamId").equals(teamId) || !request.optString("status").equals("pending")) {
            throw new ParseStandInServer.ParseError(400, 141, "no such pending request");
        }
        JSONObject member = requireMember(teamId, request.optString("userId"));
        if (approve) {
            member.put("deviceId", request.optString("newDeviceId"));
        } else {
            request.put("reason", params.optString("reason"));
        }
        request.put("status", approve ? "approved" : "rejected");
        return new JSONObject().put("success", true);
    }

    /**
     * Checks the team's live batches: a batch without a readable expiry date is counted, one whose dates lie outside
     * 2000 to 2100 is counted, and every repeat of a batch (same barcode, dates and area) is soft deleted.
     */
    private Object runDuplicateScan(JSONObject params, String sessionUserId) throws JSONException {
        requireAdminPassword(params, sessionUserId);
        String teamId = params.optString("teamId");
        int scanned = 0;
        int invalid = 0;
        int outOfRange = 0;
        int checked = 0;
        int deleted = 0;
        Set<String> seen = new HashSet<>();
        for (JSONObject batch : server.table(BatchCloud.BATCH).values()) {
            if (!batch.optString("teamId").equals(teamId) || batch.optBoolean("isDeleted")) {
                continue;
            }
            scanned++;
            LocalDate expiry;
            try {
                expiry = LocalDate.parse(batch.optString("expirationDate"));
            } catch (DateTimeParseException e) {
                invalid++;
                continue;
            }
            if (expiry.getYear() < 2000 || expiry.getYear() > 2100) {
                outOfRange++;
                continue;
            }
            checked++;
            String key = batch.optString("barcode") + "|" + batch.optString("manufactureDate") + "|" + expiry + "|" + batch.optString("area");
            if (!seen.add(key)) {
                batch.put("isDeleted", true).put("deletedBy", "duplicate scan").put("deletedAt", System.currentTimeMillis());
                deleted++;
            }
        }
        return new JSONObject().put("success", true).put("scannedRows", scanned).put("missingOrInvalidDate", invalid)
                .put("checkedRows", checked).put("deletedRows", deleted).put("outOfRangeRows", outOfRange);
    }

    /** True when the text holds a word of the stored SensitiveWord list. */
    boolean sensitive(String text) {
        String lower = text.toLowerCase();
        for (JSONObject word : server.table(SENSITIVE_WORD).values()) {
            String w = word.optString("word").toLowerCase();
            if (!w.isEmpty() && lower.contains(w)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject refusal(String message) throws JSONException {
        return new JSONObject().put("success", false).put("message", message);
    }
}
