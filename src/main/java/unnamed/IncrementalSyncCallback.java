/*
 * Receives the reply of a Parse cloud function call that pulls incremental changes. A
 * ParseException, a reply without success, or any parse failure ends in callback.onFailure.
 * Otherwise it reads changes, latestVersion, hasMore and source from the reply. It hands them,
 * together with this request's version, key, retry count, model name and tag, to an
 * IncrementalSyncTask run on EventBus's executor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 增量更新同步回调类
 * 处理从服务器拉取增量更新数据的回调
 */
public final class IncrementalSyncCallback implements FunctionCallback {
    public final int retryCount;
    public final String syncKey;
    public final String modelName;
    public final long version;
    public final String tag;
    public final ProductSyncer holder;
    public final SyncCallback callback;

    public IncrementalSyncCallback(final ProductSyncer holder, final SyncCallback callback, long version, final String syncKey, final int retryCount, final String modelName, final String tag) {
        this.holder = holder;
        this.callback = callback;
        // This is the version the request started from, and it is also the default when the reply
        // has no latestVersion.
        this.version = version;
        this.syncKey = syncKey;
        this.retryCount = retryCount;
        this.modelName = modelName;
        this.tag = tag;
    }

    @Override
    public final void done(Object result, Throwable e) {
        // Bridges the generic callback by casting to ParseException; a Throwable of any other type
        // throws ClassCastException.
        done(result, (ParseException) e);
    }

    @Override
    public final void done(final Object result, final ParseException e) {
        // holder.target must be a Context, because every path below uses it to look up strings.
        final Context context = (Context)holder.target;
        if (e != null) {
            Log.e("IncrementalSync", "\u62c9\u53d6\u53d8\u66f4\u5931\u8d25", (Throwable)e);
            context.getString(2131888164, new Object[] { e.getMessage() });
            callback.onFailure();
            return;
        }
        try {
            // The result must be a Map. A non-Map value throws ClassCastException, which the catch
            // below turns into a failure.
            final JSONObject response = new JSONObject((Map)result);
            // A reply with no success key counts as false.
            if (!response.optBoolean("success", false)) {
                context.getString(2131888155);
                callback.onFailure();
                return;
            }
            final JSONArray changes = response.optJSONArray("changes");
            // With no latestVersion key, the started version is reused; for example, starting at
            // 42 gives 42, so the task sees no version advance.
            final long latestVersion = response.optLong("latestVersion", version);
            final boolean hasMore = response.optBoolean("hasMore", false);
            final String source = response.optString("source", "unknown");
            // A missing changes array gives a count of 0, and the task then receives null as
            // changes.
            final int changesCount = (changes != null) ? changes.length() : 0;
            String.format("收到变更: 数量=%d, 最新版本=%d, 还有更多=%b, 来源=%s", changesCount, latestVersion, hasMore, source);
            final EventBus eventbus = EventBus.getInstance();
            final ExecutorService executor = (ExecutorService)eventbus.executor;
            final IncrementalSyncTask task = new IncrementalSyncTask(this.holder, changes, changesCount, latestVersion, version, syncKey, hasMore, this.callback, this.retryCount, this.modelName, this.tag);
            // Processing moves to the executor, and done returns right after submitting the task.
            executor.execute(task);
        } catch (final Exception ex) {
            Log.e("IncrementalSync", "\u89e3\u6790\u53d8\u66f4\u6570\u636e\u5931\u8d25", (Throwable)ex);
            context.getString(2131888177, new Object[] { ex.getMessage() });
            callback.onFailure();
        }
    }
}
