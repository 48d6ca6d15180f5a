package unnamed;

import java.io.File;

/**
 * The files of one HTTP cache entry: 0 holds its metadata, 1 its body.
 */
public final class CacheFiles {
    public final Object fileArray;

    public CacheFiles(File[] files) {
        this.fileArray = files;
    }

    public File getFile(int index) {
        return ((File[]) fileArray)[index];
    }
}
