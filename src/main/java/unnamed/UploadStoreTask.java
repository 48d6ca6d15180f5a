package unnamed;

import cn.ixmetec.hxhapp.parse.ChunkUploadStore;

import java.io.File;

/**
 * A job on the batch upload queue's executor: kind 3 drops every queued upload.
 */
public final class UploadStoreTask implements Runnable {
    public final ChunkUploadStore store;
    public final byte kind;

    public UploadStoreTask(ChunkUploadStore store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        File[] folders = store.uploadDir.listFiles();
        if (folders == null) return;
        for (File folder : folders) {
            ChunkUploadStore.deleteRecursively(folder);
        }
    }
}
