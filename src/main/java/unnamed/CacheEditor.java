package unnamed;

import java.io.File;

/**
 * An HTTP cache entry being written: the files its parts go to, 0 for the metadata and 1 for the
 * body.
 */
public final class CacheEditor {
    public final File[] files;

    public CacheEditor(File[] files) {
        this.files = files;
    }

    public File getFile(int index) {
        return files[index];
    }
}
