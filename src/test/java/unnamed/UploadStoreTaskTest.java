/*
 * Checks two ways the upload queue in ChunkUploadStore is emptied. UploadStoreTask built with 3
 * removes every queued request folder. Constructing a store prunes request folders last modified
 * more than two days ago. Both tests work in the app's files directory, where each request is a
 * folder of chunk files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.ixmetec.hxhapp.parse.ChunkUploadStore;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadStoreTaskTest {

    @Test
    public void leavingATeamDropsEveryQueuedBatchUpload() throws IOException {
        ChunkUploadStore store = ChunkUploadStore.getInstance(RuntimeEnvironment.getApplication());
        File request = new File(store.uploadDir, "req-1");
        // mkdirs also creates uploadDir itself if it is missing.
        assertTrue(request.mkdirs());
        assertTrue(new File(request, "chunk_0.json").createNewFile());

        new UploadStoreTask(store, (byte) 3).run();

        // The queue folder itself survives, and only its contents are deleted.
        assertTrue(store.uploadDir.isDirectory());
        assertEquals(0, store.uploadDir.listFiles().length);
    }

    @Test
    public void queuedUploadsOlderThanTwoDaysArePrunedWhenTheStoreOpens() throws IOException {
        // The test builds this folder by hand so the files exist before the store is constructed.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "batch_upload_queue");
        File old = new File(dir, "req-old");
        File recent = new File(dir, "req-recent");
        assertTrue(old.mkdirs());
        assertTrue(recent.mkdirs());
        assertTrue(new File(old, "chunk_0.json").createNewFile());
        long now = System.currentTimeMillis();
        // 49 hours is past the two-day cutoff and 47 hours is inside it, so the cutoff of 48 hours
        // falls between them.
        assertTrue(old.setLastModified(now - 49L * 60 * 60 * 1000));
        assertTrue(recent.setLastModified(now - 47L * 60 * 60 * 1000));

        // Construction alone does the pruning, and the new store is not kept.
        new ChunkUploadStore(RuntimeEnvironment.getApplication());

        // Only the recent folder remains, even though it holds no chunk file.
        assertEquals(List.of("req-recent"), List.of(dir.list()));
    }
}
