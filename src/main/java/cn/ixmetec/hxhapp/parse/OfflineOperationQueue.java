/*
 * Keeps sync operations as Room rows and replays them in order, one at a time. New work goes in
 * through enqueue. processPending reads the retryable rows on the caller's thread and hands the
 * list to queue work. processAt then marks one row as processing, arms a timeout and dispatches it
 * through processOperation, which parses the payload and calls the matching sync entry point. Each
 * result is forwarded at most once through a shared AtomicBoolean and handled on the single-thread
 * queueExecutor, so enqueue work and result handling never overlap. Building the singleton also
 * copies the older SharedPreferences list into Room, once.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DeferredTask2;
import unnamed.EventBus;
import unnamed.TypeToken;
import unnamed.SwitchTask;
import unnamed.TaskRunner2;
import unnamed.Team;

/**
 * 离线操作队列管理器
 * <p>
 * 将待同步的操作（如更新团队、同步商品批次、更新成员状态）
 * 持久化到 Room 中，并按顺序处理队列中的操作。
 */
public class OfflineOperationQueue {

    private static final String TAG = "OfflineOperationQueue";

    /**
     * 可重试的操作类型名称列表（用于 Room 查询过滤）
     */
    public static final ArrayList<String> OPERATION_TYPE_NAMES = new ArrayList<>();

    static {
        // Fills the filter with every OperationType name in declaration order, so the Room queries
        // in fetchRetryableOperations cover a new constant without any other change. These names
        // match what toEntity stores through name().
        for (OperationType t : OperationType.values()) {
            OPERATION_TYPE_NAMES.add(t.name());
        }
    }

    /**
     * Set from getApplicationContext() in the constructor, so the long-lived singleton holds the
     * application context rather than the caller's Context. All Room and SharedPreferences access
     * goes through it.
     */
    public final Context appContext;

    /**
     * 所有队列操作的串行执行器。
     * 入队与操作结果的处理在同一线程上串行执行，
     * 防止多线程并发修改队列状态。
     */
    public final ExecutorService queueExecutor = Executors.newSingleThreadExecutor(
            new NamedDaemonThreadFactory("hxh-offline-op-queue"));

    /**
     * 共享超时调度器，避免每个操作都创建新的 ScheduledExecutorService。
     */
    public static final ScheduledExecutorService timeoutExecutor =
            Executors.newSingleThreadScheduledExecutor(
                    new NamedDaemonThreadFactory("hxh-offline-op-timeout"));

    /**
     * 为后台线程创建带名称的守护线程（daemon thread），
     * 这样应用退出时线程会自动结束，避免进程无法终止。
     */
    public static class NamedDaemonThreadFactory implements ThreadFactory {
        /**
         * Used as the name of every thread this factory creates; each executor here keeps a single
         * worker, so one live thread carries each name.
         */
        public final String threadName;

        public NamedDaemonThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public final Thread newThread(Runnable r) {
            Thread t = new Thread(r, threadName);
            // Daemon status must be set before the thread starts, which is why it is set here
            // before the executor starts the thread; a daemon thread does not keep the JVM alive.
            t.setDaemon(true);
            return t;
        }
    }

    /**
     * 操作类型
     */
    public enum OperationType {
        /**
         * Constants are stored by name() in the operationType column and read back with valueOf,
         * so renaming or removing one leaves existing rows under a name that no longer parses.
         */
        SYNC_TEAM,
        SYNC_TEAM_MEMBERS,
        SYNC_PRODUCT_BATCHES,
        UPDATE_MEMBER_STATUS,
        UPLOAD_BATCHES,
        SYNC_PERSONAL_PRODUCTS
    }

    /**
     * 待处理操作
     */
    public static class Operation {
        /**
         * For rows loaded by fromEntity this is the Room row id in decimal, which processAt turns
         * back into a long; ids made by the constructor are random UUIDs, and toEntity does not
         * copy the id at all.
         */
        public String id;
        public OperationType type;
        public String payload;
        /**
         * Milliseconds since the epoch, from System.currentTimeMillis() for new operations or the
         * stored value for loaded ones.
         */
        public long createdAt;
        public int retryCount;
        /** 优先级 */
        public int priority;

        /**
         * Creates an operation with priority 0.
         */
        public Operation(OperationType type, String payload) {
            this(type, payload, 0);
        }

        /**
         * Each new operation gets a fresh random UUID, the current time as createdAt and a retry
         * count of 0.
         */
        public Operation(OperationType type, String payload, int priority) {
            this.id = UUID.randomUUID().toString();
            this.type = type;
            this.payload = payload;
            this.createdAt = System.currentTimeMillis();
            this.retryCount = 0;
            this.priority = priority;
        }

        /**
         * 从 Room Entity 转换为 Operation
         */
        public static Operation fromEntity(OfflineOperationEntity entity) {
            // Calls the two-argument constructor only to get an instance, then overwrites every
            // field, so the random UUID and current time it sets never survive.
            Operation op = new Operation(null, null);
            op.id = String.valueOf(entity.id);
            // Throws IllegalArgumentException for a name with no constant.
            // fetchRetryableOperations catches it and returns null.
            op.type = OperationType.valueOf(entity.operationType);
            op.payload = entity.jsonData;
            op.createdAt = entity.createdAt;
            op.retryCount = entity.retryCount;
            // Priority travels in the dataVersion column, mirroring toEntity, so the two must
            // change together.
            op.priority = entity.dataVersion;
            return op;
        }

        /**
         * 转换为 Room Entity
         */
        public final OfflineOperationEntity toEntity(String targetTeamId) {
            // The id is not copied, and lastRetryAt and status are reset. Each call therefore
            // describes a fresh PENDING row that keeps the operation's retry count, priority and
            // creation time.
            OfflineOperationEntity entity = new OfflineOperationEntity();
            entity.operationType = this.type.name();
            // May be null; the preferences migration passes null for every migrated operation.
            entity.teamId = targetTeamId;
            entity.jsonData = this.payload;
            entity.createdAt = this.createdAt;
            entity.retryCount = this.retryCount;
            entity.lastRetryAt = 0L;
            entity.dataVersion = this.priority;
            entity.status = "PENDING";
            return entity;
        }
    }

    public static OfflineOperationQueue instance;

    /**
     * Synchronized so two threads calling this first cannot both run the constructor and its
     * migration; later calls return the same instance whatever Context they pass.
     */
    public static synchronized OfflineOperationQueue getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineOperationQueue(context);
        }
        return instance;
    }

    /**
     * 从 SharedPreferences 迁移旧数据到 Room（仅执行一次）
     */
    private OfflineOperationQueue(Context context) {
        this.appContext = context.getApplicationContext();

        // 一次性迁移：SharedPreferences → Room
        try {
            // Once the migrated_to_room flag is true, every later construction returns here before
            // touching the old data.
            SharedPreferences prefs = appContext.getSharedPreferences("offline_operation_queue", Context.MODE_PRIVATE);
            boolean migrated = prefs.getBoolean("migrated_to_room", false);
            if (migrated) return;

            String json = prefs.getString("operations", null);
            // A null, empty or "[]" value means there is nothing to copy, but the flag below is
            // still set so this check is not repeated.
            if (json != null && !json.isEmpty() && !"[]".equals(json)) {
                EventBus gson = new EventBus((byte) 4);
                // The anonymous TypeToken subclass keeps the ArrayList<Operation> type at runtime,
                // so fromJson knows to build a list of Operation.
                Type listType = new OfflineOperationQueue$3(this).type;
                List<Operation> oldOps = (List<Operation>) gson.fromJson(json, listType);
                if (oldOps != null && !oldOps.isEmpty()) {
                    AppDatabase db = AppDatabase.getInstance(appContext);
                    for (Operation op : oldOps) {
                        // Each old operation becomes a PENDING row with no team id, keeping its
                        // retry count, priority and creation time.
                        db.offlineOperationDao().insert(op.toEntity(null));
                    }
                }
            }
            // 标记已迁移
            prefs.edit().putBoolean("migrated_to_room", true).apply();
        } catch (Exception e) {
            // Any failure while reading, parsing or inserting lands here before the flag is
            // written, so the migration is attempted again the next time the singleton is built.
            Log.w(TAG, "迁移离线操作数据失败", e);
        }
    }

    public interface ProcessCallback {
        void onProgress(int current, int total, String message);
        /**
         * Receives the overall outcome and a short Chinese summary message.
         */
        void onComplete(boolean success, String message);
    }

    /**
     * 添加操作到队列（指定所属团队）
     */
    public final void enqueue(OperationType type, String payload, String teamId) {
        // Returns at once. The TaskRunner2 built from type, payload and teamId runs on
        // queueExecutor after any queue work already submitted, so it is ordered with result
        // handling rather than racing it.
        queueExecutor.execute(new TaskRunner2(this, type, payload, teamId, (byte) 8));
    }

    /**
     * 处理队列中的所有操作
     */
    public final void processPending(final ProcessCallback callback) {
        // This database read runs on the caller's thread, not on queueExecutor. For a null or
        // empty result, onComplete is called right here, synchronously; otherwise the list goes to
        // queue work.
        final ArrayList<Operation> operations = fetchRetryableOperations();
        if (operations == null) {
            callback.onComplete(false, "获取操作列表失败");
            return;
        }

        if (operations.isEmpty()) {
            callback.onComplete(true, "没有待处理的操作");
            return;
        }

        // SwitchTask gets the fetched list and the callback and runs on queueExecutor, behind any
        // enqueue already submitted.
        queueExecutor.execute(new SwitchTask(this, operations, callback, (byte) 27));
    }

    /**
     * 获取可重试的操作列表（过滤掉已超过最大重试次数的）
     */
    public final ArrayList<Operation> fetchRetryableOperations() {
        try {
            AppDatabase db = AppDatabase.getInstance(appContext);
            // 先将超过10分钟仍在 PROCESSING 的条目重置为 FAILED，防止因进程中断导致永久丢失
            long staleThreshold = System.currentTimeMillis() - 600000L;
            db.offlineOperationDao().markStaleProcessingAsFailedByTypes(OPERATION_TYPE_NAMES, staleThreshold);
            // Both the reset and this read are limited to OPERATION_TYPE_NAMES. The limits 5 and
            // 500 go to the DAO unchanged, and processAt follows whatever order the DAO returns.
            List<OfflineOperationEntity> entities = db.offlineOperationDao().getRetryableOperationsByTypes(
                    OPERATION_TYPE_NAMES, 5, 500);
            ArrayList<Operation> ops = new ArrayList<>();
            for (OfflineOperationEntity e : entities) {
                // One row whose type fails to parse aborts the whole list, not just that row.
                ops.add(Operation.fromEntity(e));
            }
            return ops;
        } catch (Exception e) {
            Log.e(TAG, "获取操作列表失败", e);
            // A read failure gives null, so processPending reports it.
            return null;
        }
    }

    /**
     * 递归处理队列中索引 index 处的操作，完成后继续处理下一个
     */
    public final void processAt(final List<Operation> operations, final int index,
                           final boolean allSuccess, final int successCount,
                           final ProcessCallback callback) {
        // An empty list ends here at index 0. Example: with 5 operations and successCount 3 the
        // summary reads 处理了 3/5 个操作. DeferredTask2 is only submitted, so onComplete runs on the
        // current thread without waiting for it.
        if (index >= operations.size()) {
            // 全部处理完成
            queueExecutor.execute(new DeferredTask2(this, (byte) 5));
            if (callback != null) {
                callback.onComplete(allSuccess, "处理了 " + successCount + "/" +
                        operations.size() + " 个操作");
            }
            return;
        }

        final Operation op = operations.get(index);

        // 标记为处理中
        try {
            // An id that is not a decimal long, or any database failure, only logs a warning; the
            // operation is still dispatched even though its row was not marked.
            long opId = Long.parseLong(op.id);
            AppDatabase db = AppDatabase.getInstance(appContext);
            db.offlineOperationDao().markAsProcessing(opId, System.currentTimeMillis());
        } catch (Exception e) {
            Log.w(TAG, "标记操作处理中失败: " + op.id, e);
        }

        // 在队列执行器中处理结果，防止多线程并发修改队列状态
        final OfflineOperationProcessor.OpCallback opCallback = new OfflineOperationQueue$1(this, op, callback,
                successCount, operations, index, allSuccess);
        // 使用 AtomicBoolean 保证只有一方能触发回调
        final AtomicBoolean completed = new AtomicBoolean(false);
        // 为每个异步操作增加超时（批次上传与个人商品同步为 60 秒，其余为 30 秒）——
        // 即使底层异步回调从未触发，也能确保队列继续推进
        long timeoutMs = (op.type == OperationType.SYNC_PERSONAL_PRODUCTS
            || op.type == OperationType.UPLOAD_BATCHES) ? 60000L : 30000L;
        // The timeout is armed before dispatch, so it also covers syncs that never call back. It
        // shares the completed flag and gets opCallback directly, and every operation's timeout
        // runs on the one static timeoutExecutor thread.
        final ScheduledFuture<?> timeoutFuture = timeoutExecutor.schedule(new OperationTimeoutTask(completed, timeoutMs, op, opCallback), timeoutMs, TimeUnit.MILLISECONDS);
        try {
            // Many branches of processOperation call back synchronously, for example when a
            // payload parses to null. The wrapper may therefore claim the flag and submit the
            // result to queueExecutor before this call returns.
            processOperation(op, new OfflineOperationQueue$2(this, completed, timeoutFuture, opCallback));
        } catch (Exception e) {
            // 同步阶段抛出异常（如 IllegalArgumentException 等无效入参）时，
            // processOperation 的回调还未注册，异步回调永远不会触发。
            // 这里捕获异常并手动调用回调，确保队列能推进到下一个操作。
            if (completed.compareAndSet(false, true)) {
                // Exceptions that reach this catch come from outside the per-branch try blocks in
                // processOperation, such as constructing OfflineOperationProcessor. cancel(false)
                // lets a timeout task that is already running finish rather than interrupting it.
                timeoutFuture.cancel(false);
                Log.w(TAG, "离线操作处理异常: " + op.type, e);
                opCallback.onResult(false);
            }
        }
    }

    /**
     * 处理单个操作：解析负载并交给对应的同步接口
     */
    public final void processOperation(final Operation op, final OfflineOperationProcessor.OpCallback callback) {
        // A new processor is built for each operation, and only its syncManager and jsonParser are
        // used. Every branch below catches its own exceptions and reports false, so payload errors
        // inside a branch are not thrown to processAt.
        OfflineOperationProcessor processor = new OfflineOperationProcessor(appContext);
        ParseSyncManager syncManager = processor.syncManager;
        EventBus jsonParser = processor.jsonParser;
        if (op.type == OperationType.SYNC_TEAM) {
            try {
                // A payload that parses to null fails the operation at once without calling the
                // sync manager; otherwise the result comes back through
                // OfflineOperationProcessor$1, which is given callback.
                Team team = (Team) jsonParser.fromJsonToken(op.payload, new TypeToken<>(Team.class));
                if (team == null) {
                    callback.onResult(false);
                } else {
                    syncManager.syncTeam(team, new OfflineOperationProcessor$1(processor, callback));
                }
            } catch (Exception e) {
                Log.w("OfflineOpProcessor", "处理团队同步操作异常", e);
                callback.onResult(false);
            }
        } else if (op.type == OperationType.SYNC_TEAM_MEMBERS) {
            try {
                List members = (List) jsonParser.fromJson(op.payload, new OfflineOperationProcessor$2(processor).type);
                // A null or empty member list fails the operation immediately.
                if (members != null && !members.isEmpty()) {
                    OfflineOperationProcessor$3 resultCallback = new OfflineOperationProcessor$3(processor, callback);
                    Context managerContext = syncManager.context;
                    if (members.isEmpty()) {
                        resultCallback.onError(managerContext.getString(2131888170));
                    } else if (!ParseManager.getInstance().initialized) {
                        resultCallback.onError(managerContext.getString(2131887770));
                    } else {
                        // The sync runs on the sync manager's executor, so processOperation
                        // returns first and the result arrives later on that thread.
                        syncManager.executor.execute(new SyncTask(members, resultCallback, (byte) 1));
                    }
                } else {
                    callback.onResult(false);
                }
            } catch (Exception e) {
                Log.w("OfflineOpProcessor", "处理团队成员同步操作异常", e);
                callback.onResult(false);
            }
        } else if (op.type == OperationType.SYNC_PRODUCT_BATCHES) {
            try {
                List batches = (List) jsonParser.fromJson(op.payload, new OfflineOperationProcessor$4(processor).type);
                if (batches != null && !batches.isEmpty()) {
                    syncManager.syncProductBatches(batches, new OfflineOperationProcessor$5(processor, callback));
                } else {
                    callback.onResult(false);
                }
            } catch (Exception e) {
                Log.w("OfflineOpProcessor", "处理产品批次同步操作异常", e);
                callback.onResult(false);
            }
        } else if (op.type == OperationType.UPDATE_MEMBER_STATUS) {
            try {
                Map map = (Map) jsonParser.fromJson(op.payload, new OfflineOperationProcessor$6(processor).type);
                // All three keys must be present. A null or wrongly typed value then fails a cast
                // or unboxing below, which the catch reports as false.
                if (map != null && map.containsKey("teamId") && map.containsKey("userId")
                        && map.containsKey("online")) {
                    String teamId = (String) map.get("teamId");
                    String userId = (String) map.get("userId");
                    boolean online = (Boolean) map.get("online");
                    ParseManager.getInstance()
                            .updateMemberStatus(teamId, userId, online, new OfflineOperationProcessor$7(processor, callback));
                } else {
                    callback.onResult(false);
                }
            } catch (Exception e) {
                Log.w("OfflineOpProcessor", "处理成员状态更新操作异常", e);
                callback.onResult(false);
            }
        } else if (op.type == OperationType.UPLOAD_BATCHES) {
            try {
                Map map = (Map) jsonParser.fromJson(op.payload, new OfflineOperationProcessor$9(processor).type);
                if (map != null && map.containsKey("teamId") && map.containsKey("batches")
                        && map.containsKey("uploaderName")) {
                    String teamId = (String) map.get("teamId");
                    String uploaderName = (String) map.get("uploaderName");
                    // isAdmin and deviceId are optional, falling back to false and an empty
                    // string; teamId, batches and uploaderName are required.
                    boolean isAdmin = map.containsKey("isAdmin")
                            ? ((Boolean) map.get("isAdmin")).booleanValue() : false;
                    String deviceId = map.containsKey("deviceId") ? (String) map.get("deviceId") : "";
                    Type batchListType = new OfflineOperationProcessor$10(processor).type;
                    // 批次数据先重新序列化再按批次列表类型解析
                    List batches = (List) jsonParser.fromJson(jsonParser.toJson(map.get("batches")), batchListType);
                    if (batches != null && !batches.isEmpty()) {
                        processor.syncManager.uploadBatches(batches, teamId, isAdmin, deviceId, uploaderName,
                                new OfflineOperationProcessor$11(processor, callback));
                    } else {
                        callback.onResult(false);
                    }
                } else {
                    callback.onResult(false);
                }
            } catch (Exception e) {
                Log.w("OfflineOpProcessor", "处理批次上传操作异常", e);
                callback.onResult(false);
            }
        } else if (op.type == OperationType.SYNC_PERSONAL_PRODUCTS) {
            try {
                // The payload is not read for this type.
                OfflineOperationProcessor$8 resultCallback = new OfflineOperationProcessor$8(processor, callback);
                if (!ParseManager.getInstance().initialized) {
                    resultCallback.onError(syncManager.context.getString(2131887770));
                } else {
                    // Like the member sync, this runs on the sync manager's executor and reports
                    // later through resultCallback.
                    syncManager.executor.execute(new SyncTask(syncManager, resultCallback, (byte) 0));
                }
            } catch (Exception e) {
                Log.w("OfflineOpProcessor", "处理个人商品同步操作异常", e);
                callback.onResult(false);
            }
        } else {
            // All six OperationType constants have a branch above, so this is reached only when
            // op.type is null.
            Log.w(TAG, "未知操作类型: " + op.type);
            callback.onResult(false);
        }
    }

}
