package unnamed;

import java.io.File;

/**
 * Told when a download task has written its file.
 */
public interface DownloadListener {
    void onDownloadComplete(File file);
}
