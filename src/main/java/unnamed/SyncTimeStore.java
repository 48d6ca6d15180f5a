package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.parse.ParseManager;

/**
 * The current team's incremental product sync as the main screen and the team screen drive it:
 * when the team last synced (lastSyncDao keeps the version per team), starting a sync, and
 * forgetting a team's sync point so that the next sync starts over.
 */
public final class SyncTimeStore {
    public static SyncTimeStore instance;

    public final Context context;
    public final ProductSyncer lastSyncDao;
    public String teamId;
    /** The store is in use; clearing it ends a polling loop within a few seconds. */
    public volatile boolean running;
    /** A loop syncs the team once a minute while this is set. */
    public volatile boolean polling;

    public SyncTimeStore(Context context) {
        this.context = context.getApplicationContext();
        this.lastSyncDao = new ProductSyncer(this.context);
    }

    public static synchronized SyncTimeStore getInstance(Context context) {
        if (instance == null) {
            instance = new SyncTimeStore(context);
        }
        return instance;
    }

    public static SyncTimeStore of(Context context) {
        return getInstance(context);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /** The next sync of this team asks for every change again. */
    public void clearSyncTime(String teamId) {
        ((SharedPreferences) lastSyncDao.state).edit().remove("last_sync_version_" + teamId).apply();
    }

    /** Forgets the team this store was syncing. */
    public void clear() {
        this.teamId = null;
    }

    /** Makes teamId the current team and syncs it. */
    public void refresh(String teamId) {
        this.teamId = teamId;
        sync();
    }

    /** Fetches the current team's changes since its last sync, as the signed-in user. */
    public void sync() {
        if (teamId == null || teamId.isEmpty()) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");
        lastSyncDao.syncProducts(teamId, userId, ParseManager.getInstance().getDeviceId(), new SyncCallback((byte) 12));
    }
}
