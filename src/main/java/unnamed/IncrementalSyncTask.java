/*
 * Runs one round of incremental product sync. It applies the round's change list through the
 * manager, stores the new version cursor in SharedPreferences, and then either asks the manager
 * for the next page or reports to the callback. Each round is a new task, and its round number is
 * one more than the last. The manager supplies the Context through target and the preferences
 * through state. Every path ends in exactly one call: a new request, onSuccess with the applied
 * count, or onError.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;

public final class IncrementalSyncTask implements Runnable {

    private static final String TAG = "IncrementalSync";

    /**
     * The stored key is this prefix plus syncKey, so each sync key keeps its own last version.
     */
    private static final String PREF_LAST_VERSION_PREFIX = "last_sync_version_";

    /** 增量同步的轮次上限 */
    private static final int MAX_CONTINUATION_ROUNDS = 50;

    /** 执行同步的管理器 */
    public final ProductSyncer manager;

    /** 是否还有更多变更 */
    public final boolean hasMore;

    /** 当前变更列表（可能为 null，表示跳过数据写入） */
    public final JSONArray changes;

    /** 变更条数 */
    public final int syncedCount;

    /** 同步前 lastVersion */
    public final long since;

    /** 本次新 cursor */
    public final long newCursor;

    /** 游标保存用的 key */
    public final String syncKey;

    /** 当前轮次 */
    public final int round;

    /** 关联账号 ID */
    public final String accountId;

    /** 关联资源名称 */
    public final String resourceName;

    /** 同步回调 */
    public final SyncCallback callback;


    /**
     * since is the version the round started from and newCursor the version it reached; run
     * compares the two to decide whether to save and whether to continue.
     */
    public IncrementalSyncTask(
            ProductSyncer manager,
            JSONArray changes,
            int syncedCount,
            long newCursor,
            long since,
            String syncKey,
            boolean hasMore,
            SyncCallback callback,
            int round,
            String accountId,
            String resourceName) {
        this.manager = manager;
        this.hasMore = hasMore;
        this.changes = changes;
        this.syncedCount = syncedCount;
        this.since = since;
        this.newCursor = newCursor;
        this.syncKey = syncKey;
        this.round = round;
        this.callback = callback;
        this.accountId = accountId;
        this.resourceName = resourceName;
    }

    @Override
    public void run() {
            // The manager's target must be a Context, or this cast throws before the try block can
            // report an error.
            Context context = (Context) manager.target;
            try {
                // 1. 应用变更列表
                int applied = 0;
                // With null changes or a count of zero or less, nothing is written and applied
                // stays 0, so a final round reports onSuccess(0).
                if (changes != null && syncedCount > 0) {
                    applied = manager.applyChangeList(changes);
                }

                // 2. 保存游标
                if (newCursor > since) {
                    ((SharedPreferences) manager.state).edit().putLong(PREF_LAST_VERSION_PREFIX + syncKey, newCursor).apply();
                }

                // 检查是否需要继续或结束
                boolean cursorAdvanced = newCursor > since;
                // The cursor is saved before this check, so a round that moved the cursor keeps
                // that progress even when it then stops with onError.
                if (hasMore) {
                    // 还有更多，递归处理
                    if (!cursorAdvanced) {
                        // 游标未推进且仍有更多，可能导致循环
                        Log.e(TAG, "增量同步无法推进（hasMore=true 但版本未前进），中止: since=" + since);
                        context.getString(R.string.sync_cursor_stuck);
                        callback.onError();
                        return;
                    }
                    // 安全阀：限制轮次，避免无限循环
                    if (round + 1 >= MAX_CONTINUATION_ROUNDS) {
                        Log.w(TAG, "增量同步达到轮次上限仍有更多变更: rounds=" + MAX_CONTINUATION_ROUNDS + ", 已应用=" + applied + ", 游标=" + newCursor);
                        context.getString(R.string.sync_too_many_rounds);
                        callback.onError();
                        return;
                    }
                    // The next page starts from newCursor and carries the same callback, so the
                    // final result reaches the original caller.
                    manager.requestProductChanges(syncKey, accountId, resourceName, newCursor, round + 1, callback);
                } else {
                    // 同步完成，通知调用方
                    callback.onSuccess(applied);
                }
            } catch (Exception e) {
                // Any Exception from applying changes, saving the cursor, requesting the next
                // round or onSuccess itself ends here. In the onSuccess case, the callback can see
                // onError after onSuccess.
                Log.e(TAG, "数据库操作失败", e);
                context.getString(R.string.toast_db_op_failed, e.getMessage());
                callback.onError();
            }
        }
}
