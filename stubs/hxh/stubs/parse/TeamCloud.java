package hxh.stubs.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * </ul>
 * A refusal that the caller reads as a result (createTeam, joinTeam) is {"success": false, "message": ...}; others
 * are Parse error 141 with a message.
 */
final class TeamCloud {
    static final String TEAM = "Team";
    static final String MEMBER = "TeamMember";
    static final String SENSITIVE_WORD = "SensitiveWord";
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
            throw new ParseStandInServer.ParseError(400, 141, "this device is not the member's device");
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
                .put("needsMigration", false).put("personalProductCount", 0);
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
