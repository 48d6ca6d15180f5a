package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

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
import org.robolectric.Shadows;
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
            synchronized (done) {
                done.add(success + " " + message);
                done.notifyAll();
            }
        }
    };

    /** Runs the queue as the network monitor does, off the main thread, and waits for its result and clean-up. */
    private String runQueue() throws Exception {
        queue.queueExecutor.submit(() -> { }).get();
        new Thread(() -> queue.processPending(callback)).start();
        return awaitDone();
    }

    private String awaitDone() throws Exception {
        synchronized (done) {
            long end = System.currentTimeMillis() + 30000;
            while (done.isEmpty() && System.currentTimeMillis() < end) {
                done.wait(500);
            }
        }
        queue.queueExecutor.submit(() -> { }).get();
        return done.isEmpty() ? null : done.remove(0);
    }

    /** The queued operations left for a later run, read on the queue's thread as the queue reads them. */
    private List<String> rows() throws Exception {
        return queue.queueExecutor.submit(() -> {
            List<String> rows = new ArrayList<>();
            for (OfflineOperationEntity e : AppDatabase.getInstance(context).offlineOperationDao()
                    .getRetryableOperationsByTypes(OfflineOperationQueue.OPERATION_TYPE_NAMES, 5, 10)) {
                rows.add(e.operationType + "," + e.status + "," + e.retryCount);
            }
            return rows;
        }).get();
    }

    private static List<String> members() throws Exception {
        List<String> names = new ArrayList<>();
        for (TeamMemberParse m : ParseQuery.getQuery(TeamMemberParse.class).whereEqualTo("teamId", "t1").orderByAscending("userId").find()) {
            names.add(m.getString("userId") + "," + m.getString("name"));
        }
        return names;
    }

    @Test
    public void queuedTeamAndMembersReachTheCloudAndABadPayloadIsRetriedLater() throws Exception {
        EventBus json = new EventBus((byte) 4);
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM, json.toJson(new Team("t1", "Shop", "INV1", "pw")), "t1");
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, "[]", "t1");
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM_MEMBERS,
                json.toJson(List.of(new TeamMember("u1", "t1", "Ann", "admin"))), "t1");

        assertEquals("false 处理了 2/3 个操作", runQueue());
        assertEquals(List.of("1/3 已处理: SYNC_TEAM", "2/3 已处理: SYNC_TEAM_MEMBERS"), progress);
        assertEquals(1, ParseQuery.getQuery("Team").whereEqualTo("name", "Shop").count());
        assertEquals(List.of("u1,Ann"), members());
        assertEquals(List.of("SYNC_PRODUCT_BATCHES,FAILED,1"), rows());

        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM, json.toJson(new Team("t1", "Shop 2", "INV1", "pw")), "t1");
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM_MEMBERS,
                json.toJson(List.of(new TeamMember("u2", "t1", "Bob", "member"), new TeamMember("u1", "t1", "Ann B", "admin"))), "t1");
        assertEquals("false 处理了 2/3 个操作", runQueue());
        assertEquals(0, ParseQuery.getQuery("Team").whereEqualTo("name", "Shop").count());
        assertEquals(1, ParseQuery.getQuery("Team").whereEqualTo("teamId", "t1").count());
        assertEquals(List.of("u1,Ann B", "u2,Bob"), members());
        assertEquals(List.of("SYNC_PRODUCT_BATCHES,FAILED,2"), rows());
    }

    @Test
    public void aNetworkComingBackRunsTheQueue() throws Exception {
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, "[]", "t1");
        queue.queueExecutor.submit(() -> { }).get();
        NetworkMonitor.instance = null;
        NetworkMonitor.getInstance(context);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback cb : Shadows.shadowOf(cm).getNetworkCallbacks()) {
            Thread t = new Thread(() -> cb.onAvailable(cm.getActiveNetwork()));
            t.start();
            t.join();
        }
        long end = System.currentTimeMillis() + 30000;
        while (!rows().equals(List.of("SYNC_PRODUCT_BATCHES,FAILED,1")) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(List.of("SYNC_PRODUCT_BATCHES,FAILED,1"), rows());
    }

    @Test
    public void anOperationLeftProcessingForOverTenMinutesRunsAgain() throws Exception {
        long now = System.currentTimeMillis();
        for (long startedAt : new long[] {now - 11 * 60 * 1000L, now - 60 * 1000L}) {
            OfflineOperationEntity e = new OfflineOperationQueue.Operation(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, "[]").toEntity("t1");
            e.status = "PROCESSING";
            e.lastRetryAt = startedAt;
            queue.queueExecutor.submit(() -> AppDatabase.getInstance(context).offlineOperationDao().insert(e)).get();
        }

        assertEquals("false 处理了 0/1 个操作", runQueue());
        assertEquals(List.of("SYNC_PRODUCT_BATCHES,FAILED,1"), rows());
    }

    @Test
    public void aTimedOutOperationFailsOnceAndIsDroppedOnItsFifthFailure() throws Exception {
        OfflineOperationQueue.Operation op = new OfflineOperationQueue.Operation(OfflineOperationQueue.OperationType.SYNC_TEAM, "{}");
        op.retryCount = 4;
        op.id = String.valueOf(queue.queueExecutor.submit(
                () -> AppDatabase.getInstance(context).offlineOperationDao().insert(op.toEntity("t1"))).get());
        List<OfflineOperationQueue.Operation> ops = List.of(op);
        OfflineOperationQueue$1 result = new OfflineOperationQueue$1(queue, op, callback, 0, ops, 0, true);
        AtomicBoolean completed = new AtomicBoolean(false);

        new OperationTimeoutTask(completed, 30000L, op, result).run();
        new OfflineOperationQueue$2(queue, completed, queue.timeoutExecutor.schedule(() -> { }, 1, TimeUnit.HOURS), result).onResult(true);

        assertEquals("false 处理了 0/1 个操作", awaitDone());
        assertEquals(List.of(), done);
        assertTrue(progress.isEmpty());
        assertEquals(List.of(), rows());
    }
}
