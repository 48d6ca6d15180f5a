/*
 * Runs one of three unrelated jobs, fixed by the constructor used: showing a consent dialog for an
 * incoming LAN sync request, writing the server's JSON reply and then starting the sync task on
 * the same connection, or replacing a stored WorkManager work spec with an updated one. The Object
 * fields take different types per mode and are cast back in run, so each mode depends on its own
 * constructor's assignments. In the two sync modes, the shared AtomicBoolean and socket are handed
 * on to the dialog listeners or the follow-up task.
 */
package unnamed;

import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.utils.EnqueueUtilsKt;

import cn.ixmetec.hxhapp.LanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Runs one of three steps chosen by mode: asking the user about a LAN sync request,
 * sending the server reply, or updating a stored work entry.
 */
public final class LanSyncRunnable2 implements Runnable {
    public final Object owner;
    public final byte mode;
    public final Object writer;
    public final Object socket;
    public final Object reader;
    public final Object payload;
    public final Object flag;
    /**
     * Selects the wording in the sync modes; in mode 2, false also resets the schedule mark and
     * deletes progress.
     */
    public final boolean encrypted;

    /**
     * Mode 1: payload holds the request JSON to send.
     */
    public LanSyncRunnable2(LanSyncActivity activity, BufferedWriter writer, JSONObject request, Socket socket, BufferedReader reader, boolean encrypted, AtomicBoolean flag) {
        super();
        this.mode = 1;
        this.owner = activity;
        this.writer = writer;
        this.payload = request;
        this.socket = socket;
        this.reader = reader;
        this.encrypted = encrypted;
        this.flag = flag;
    }

    /**
     * Mode 0: payload holds the peer id shown in the dialog.
     */
    public LanSyncRunnable2(LanSyncActivity activity, boolean encrypted, String peerId, BufferedWriter writer, Socket socket, BufferedReader reader, AtomicBoolean flag) {
        super();
        this.mode = 0;
        this.owner = activity;
        this.encrypted = encrypted;
        this.payload = peerId;
        this.writer = writer;
        this.socket = socket;
        this.reader = reader;
        this.flag = flag;
    }

    /**
     * Mode 2 stores before in writer, after in socket, list in reader, id in payload and tags in
     * flag, matching the casts in run.
     */
    public LanSyncRunnable2(WorkDatabase database, WorkSpec before, WorkSpec after, List list, String id, Set tags, boolean encrypted) {
        super();
        this.mode = 2;
        this.owner = database;
        this.writer = before;
        this.socket = after;
        this.reader = list;
        this.payload = id;
        this.flag = tags;
        this.encrypted = encrypted;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                LanSyncActivity outer = (LanSyncActivity) this.owner;
                String peerId = (String) this.payload;
                BufferedWriter writer = (BufferedWriter) this.writer;
                Socket socket = (Socket) this.socket;
                BufferedReader reader = (BufferedReader) this.reader;
                AtomicBoolean found = (AtomicBoolean) this.flag;
                SecureRandom random = LanSyncActivity.secureRandom;
                boolean encrypted = this.encrypted;
                String prefix;
                String suffix;
                // Encrypted requests get a plain consent prompt; otherwise the message warns that
                // the legacy protocol sends data unencrypted and asks the user to continue only
                // with a trusted device and network.
                if (encrypted) {
                    prefix = "设备 '";
                    suffix = "' 请求同步数据（已配对加密），是否同意？";
                } else {
                    prefix = "⚠️ 设备 '";
                    suffix = "' 使用旧版协议，数据将【未加密】传输。\n仅当你确认对方设备可信、且当前网络可信时才继续。是否继续？";
                }
                String message = prefix + peerId + suffix;
                AlertBuilder dialog = new AlertBuilder(outer);
                AlertParams params = (AlertParams) dialog.params;
                params.title = encrypted ? "同步请求" : "旧版协议同步（明文）";
                params.message = message;
                String positiveText = encrypted ? "同意" : "继续（明文）";
                // Accept, reject and cancel each receive the same flag and socket.
                dialog.setPositiveButton(positiveText, new SyncAcceptListener(outer, encrypted, peerId, writer, socket, reader, found));
                dialog.setNegativeButton("拒绝", new DialogClickHandler2(outer, writer, peerId, found, socket));
                params.onCancelListener = new SyncCancelListener(found, socket);
                dialog.create();
                dialog.show();
                return;
            }
            case 1: {
                LanSyncActivity outer = (LanSyncActivity) this.owner;
                BufferedWriter writer = (BufferedWriter) this.writer;
                JSONObject request = (JSONObject) this.payload;
                Socket socket = (Socket) this.socket;
                BufferedReader reader = (BufferedReader) this.reader;
                boolean encrypted = this.encrypted;
                AtomicBoolean found = (AtomicBoolean) this.flag;
                SecureRandom random = LanSyncActivity.secureRandom;

                try {
                    // The reply goes out as a single JSON line and is flushed before the pause and
                    // before the sync task starts using the streams.
                    writer.write(request.toString());
                    writer.newLine();
                    writer.flush();

                    try {
                        // A fixed 500 ms pause; an interrupt only cuts it short, and the task
                        // still starts.
                        Thread.sleep(500L);
                    } catch (InterruptedException ignored) {
                    }

                    new LanSyncTask3(outer, socket, encrypted, writer, reader).execute(new Void[0]);
                    // The flag is set on both the success and the failure path.
                    found.set(true);
                } catch (Exception error) {
                    // Any exception, including one from the write, is logged and reported on the
                    // UI thread via OpenFileRunnable mode 8, and the socket is closed if still
                    // open; a failed close is only logged.
                    Log.w("LanSyncActivity", "服务端同步失败", error);
                    outer.runOnUiThread(new OpenFileRunnable(outer, error, (byte) 8));
                    found.set(true);
                    if (socket != null) {
                        try {
                            if (!socket.isClosed()) {
                                socket.close();
                            }
                        } catch (IOException closeError) {
                            Log.w("LanSyncActivity", "关闭socket失败", closeError);
                        }
                    }
                }

                return;
            }
            default: {
                WorkDatabase outer = (WorkDatabase) this.owner;
                WorkSpec before = (WorkSpec) this.writer;
                WorkSpec after = (WorkSpec) this.socket;
                List list = (List) this.reader;
                String id = (String) this.payload;
                Set tags = (Set) this.flag;
                WorkSpecDao specDao = outer.workSpecDao();
                WorkTagDao tagDao = outer.workTagDao();
                // Configuration comes from after, while run-time fields come from before: state,
                // run attempt count, last enqueue time, period count and the schedule override;
                // generation is before's plus one, so before at generation 3 gives 4.
                WorkSpec finalState = after.copy(after.id, before.state, after.workerClassName, after.inputMergerClassName, after.input, after.output, after.initialDelay, after.intervalDuration, after.flexDuration, after.constraints, before.runAttemptCount, after.backoffPolicy, after.backoffDelayDuration, before.lastEnqueueTime, after.minimumRetentionDuration, after.scheduleRequestedAt, after.expedited, after.outOfQuotaPolicy, before.getPeriodCount(), before.getGeneration() + 1, before.getNextScheduleTimeOverride(), before.getNextScheduleTimeOverrideGeneration(), after.getStopReason());
                // An override in after at generation 1 replaces the carried one; with before's
                // override generation at 2, the result takes after's time and generation 3.
                if (after.getNextScheduleTimeOverrideGeneration() == 1) {
                    finalState.setNextScheduleTimeOverride(after.getNextScheduleTimeOverride());
                    finalState.setNextScheduleTimeOverrideGeneration(finalState.getNextScheduleTimeOverrideGeneration() + 1);
                }

                // The spec passed to the update is the one returned here, built from list and
                // finalState.
                WorkSpec wrapped = EnqueueUtilsKt.wrapInConstraintTrackingWorkerIfNeeded(list, finalState);
                specDao.updateWorkSpec(wrapped);
                // Tags are replaced, not merged: every old tag row for id is deleted before the
                // new set is inserted.
                tagDao.deleteByWorkSpecId(id);
                tagDao.insertTags(id, tags);
                // When the flag is false, the spec is marked scheduled with -1 and its progress
                // row is deleted.
                if (!this.encrypted) {
                    specDao.markWorkSpecScheduled(id, -1L);
                    outer.workProgressDao().delete(id);
                }

            }
        }
    }
}
