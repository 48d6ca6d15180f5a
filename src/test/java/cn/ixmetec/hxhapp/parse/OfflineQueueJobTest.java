/*
 * Tests OfflineOperationQueue against the StandInParse server under a plain Application, so setUp
 * itself installs the keystore provider and clears the database, sync manager and queue singletons
 * before getting a new queue. Each test queues or inserts operations, runs processPending on a
 * separate thread with a callback that records progress lines and completion lines, and waits on
 * the completion list. The tests' database reads and writes go through queue.queueExecutor, and an
 * empty task submitted there and waited for orders them after the work already handed to that
 * executor.
 */
package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.ixmetec.hxhapp.AppDatabase;
import hxh.stubs.keystore.AndroidKeyStoreProvider;
import hxh.stubs.parse.ParseStandInServer;

import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.EventBus;
import unnamed.Team;
import unnamed.TeamMember;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineQueueJobTest {
    private Context context;
    private ParseStandInServer server;
    private OfflineOperationQueue queue;
    /**
     * progress holds "current/total message" lines; done holds "success message" lines and is the
     * monitor awaitDone waits on.
     */
    private final List<String> progress = new ArrayList<>();
    private final List<String> done = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
        AppDatabase.INSTANCE = null;
        ParseSyncManager.instance = null;
        OfflineOperationQueue.instance = null;
        server = StandInParse.start(context);
        queue = OfflineOperationQueue.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        StandInParse.stop(server);
    }

    private final OfflineOperationQueue.ProcessCallback callback = new OfflineOperationQueue.ProcessCallback() {
        @Override
        public void onProgress(int current, int total, String message) {
            progress.add(current + "/" + total + " " + message);
        }

        @Override
        public void onComplete(boolean success, String message) {
            // notifyAll wakes awaitDone as soon as a completion is added.
            synchronized (done) {
                done.add(success + " " + message);
                done.notifyAll();
            }
        }
    };

    /** Runs the queue as the network monitor does, off the main thread, and waits for its result and clean-up. */
    private String runQueue() throws Exception {
        // Waiting for an empty task first lets the enqueue work already given to the executor be
        // reached before the run starts.
        queue.queueExecutor.submit(() -> { }).get();
        new Thread(() -> queue.processPending(callback)).start();
        return awaitDone();
    }

    private String awaitDone() throws Exception {
        synchronized (done) {
            // 30 s deadline; wait(500) rechecks the list at least every half second and also
            // covers a wake-up with nothing added.
            long end = System.currentTimeMillis() + 30000;
            while (done.isEmpty() && System.currentTimeMillis() < end) {
                done.wait(500);
            }
        }
        queue.queueExecutor.submit(() -> { }).get();
        // null when nothing arrived in time; removing the line leaves done empty, so a second
        // completion would still be seen later.
        return done.isEmpty() ? null : done.remove(0);
    }

    /** How many queued operations are left for a later run, counted as the queue's read selects them. */
    private int retryable() throws Exception {
        return queue.queueExecutor.submit(() -> AppDatabase.getInstance(context).offlineOperationDao()
                .getRetryableCountByTypes(OfflineOperationQueue.OPERATION_TYPE_NAMES, 5)).get();
    }

    /** The queue's read names its id column by a hidden (empty) string and fails: the queue reports the failure and keeps the operations. */
    @Test
    public void queuedOperationsStayQueuedWhenTheQueueCannotReadThem() throws Exception {
        EventBus json = new EventBus((byte) 4);
        // Two operations for team t1, with payloads serialised by json.toJson.
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM, json.toJson(new Team("t1", "Shop", "INV1", "pw")), "t1");
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM_MEMBERS,
                json.toJson(List.of(new TeamMember("u1", "t1", "Ann", "admin"))), "t1");

        // Empty progress means no operation was processed; the server has no Team named Shop, and
        // both operations are still retryable.
        assertEquals("false 获取操作列表失败", runQueue());
        assertTrue(progress.isEmpty());
        assertEquals(0, ParseQuery.getQuery("Team").whereEqualTo("name", "Shop").count());
        assertEquals(2, retryable());
    }

    @Test
    public void anOperationLeftProcessingForOverTenMinutesIsQueuedAgain() throws Exception {
        long now = System.currentTimeMillis();
        // One started 11 min = 660 000 ms ago, over ten minutes, and one 1 min = 60 000 ms ago.
        for (long startedAt : new long[] {now - 11 * 60 * 1000L, now - 60 * 1000L}) {
            OfflineOperationEntity e = new OfflineOperationQueue.Operation(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, "[]").toEntity("t1");
            e.status = "PROCESSING";
            e.lastRetryAt = startedAt;
            queue.queueExecutor.submit(() -> AppDatabase.getInstance(context).offlineOperationDao().insert(e)).get();
        }

        // The read fails as in the test above, yet the older operation is counted as retryable
        // again and the one-minute one is not, giving 1.
        assertEquals("false 获取操作列表失败", runQueue());
        assertEquals(1, retryable());
    }

    @Test
    public void aTimedOutOperationFailsOnceAndIsDroppedOnItsFifthFailure() throws Exception {
        OfflineOperationQueue.Operation op = new OfflineOperationQueue.Operation(OfflineOperationQueue.OperationType.SYNC_TEAM, "{}");
        // With retryCount at 4, one more failure is the fifth.
        op.retryCount = 4;
        // The operation's id is the value the insert returns, as a string.
        op.id = String.valueOf(queue.queueExecutor.submit(
                () -> AppDatabase.getInstance(context).offlineOperationDao().insert(op.toEntity("t1"))).get());
        List<OfflineOperationQueue.Operation> ops = List.of(op);
        OfflineOperationQueue$1 result = new OfflineOperationQueue$1(queue, op, callback, 0, ops, 0, true);
        AtomicBoolean completed = new AtomicBoolean(false);

        // Runs the timeout task at once rather than after 30000 ms, while completed is still
        // false.
        new OperationTimeoutTask(completed, 30000L, op, result).run();
        // The operation's own success then arrives after the timeout; the future passed in is
        // scheduled an hour out, so it does not run during the test.
        new OfflineOperationQueue$2(queue, completed, queue.timeoutExecutor.schedule(() -> { }, 1, TimeUnit.HOURS), result).onResult(true);

        // Only one completion is reported, the failure, with 0 of 1 operations done; the later
        // success adds no second line to done.
        assertEquals("false 处理了 0/1 个操作", awaitDone());
        assertEquals(List.of(), done);
        assertTrue(progress.isEmpty());
        // After this fifth failure no retryable row remains.
        assertEquals(0, retryable());
    }
}
