/*
 * Holds the app's batch upload queue folder, files/batch_upload_queue in internal storage, as one
 * process-wide instance. getInstance creates the instance lazily from the application context. The
 * constructor creates the folder if needed and deletes every entry matched by CodeGenFileFilter
 * whose last change is more than 48 hours old. deleteRecursively does that removal. A
 * single-thread executor is kept for folder work, and QueuedRequestMetadata carries one queued
 * request's identity, uploader details and chunk count.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CodeGenFileFilter;
import unnamed.ConfigStrategy;
import unnamed.TypeToken;
import unnamed.JsonConfig;

public class ChunkUploadStore {
    public static ChunkUploadStore instance;

    /** Runs the store's folder work off the caller's thread, one job at a time. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final File uploadDir;

    /**
     * Synchronized so that concurrent first calls still create only one store; the application
     * context keeps the singleton from holding an activity.
     */
    public static synchronized ChunkUploadStore getInstance(Context context) {
        if (instance == null) {
            instance = new ChunkUploadStore(context.getApplicationContext());
        }
        return instance;
    }

    public ChunkUploadStore(Context context) {
        // JSON setup whose results are not kept
        JsonConfig config = JsonConfig.DEFAULT;
        new ConcurrentHashMap<>();
        ConfigStrategy strategy = config.strategy;
        HashMap overrides = config.overrides;
        new HashMap<>(overrides);
        JsonConfig.copyOf(config.adapters);
        JsonConfig.copyOf(config.hierarchyAdapters);
        JsonConfig.copyOf(config.filters);
        new TypeToken<List<Map<String, Object>>>() {};
        File dir = context.getFilesDir();
        File uploadDir = this.uploadDir = new File(dir, "batch_upload_queue");
        if (!uploadDir.exists()) uploadDir.mkdirs();
        // listFiles returns null when the folder cannot be read, so nothing is removed in that
        // case.
        File[] folders = uploadDir.listFiles(new CodeGenFileFilter((byte) 0));
        if (folders != null) {
            long now = System.currentTimeMillis();
            // Remove queue folders older than 48 hours
            for (File folder : folders) {
                // 172800000 ms is 48 × 3,600,000 ms; an entry last changed 49 hours ago is
                // removed, one changed 47 hours ago is kept.
                if (now - folder.lastModified() > 172800000L) {
                    deleteRecursively(folder);
                }
            }
        }
    }

    /**
     * Depth-first: children are removed before their folder, because File.delete fails on a
     * non-empty folder. A missing path returns at once, and delete results are ignored, so
     * anything that could not be deleted stays.
     */
    public static void deleteRecursively(File dir) {
        if (!dir.exists()) return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) deleteRecursively(file);
                else file.delete();
            }
        }
        dir.delete();
    }

    public static class QueuedRequestMetadata {
        public String deviceId;
        public boolean isAdmin;
        public String requestId;
        public String teamId;
        public int totalChunks;
        public String uploaderId;
        public String uploaderName;
        public String uploaderRole;

        public QueuedRequestMetadata() {
        }

        /**
         * The argument order puts uploaderName before uploaderId, which is not the field order, so
         * callers must match it.
         */
        public QueuedRequestMetadata(String requestId, String teamId, boolean isAdmin, String deviceId, String uploaderName, String uploaderId, String uploaderRole, int totalChunks) {
            this.requestId = requestId;
            this.teamId = teamId;
            this.isAdmin = isAdmin;
            this.deviceId = deviceId;
            this.uploaderName = uploaderName;
            this.uploaderId = uploaderId;
            this.uploaderRole = uploaderRole;
            this.totalChunks = totalChunks;
        }
    }
}
