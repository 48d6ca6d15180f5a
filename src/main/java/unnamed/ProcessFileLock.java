package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * A lock on a database file shared with other processes: acquire takes an exclusive lock on the
 * file's ".lck" companion and keeps its channel open until the opener closes it.
 */
public final class ProcessFileLock {
    public final File lockFile;
    public Object channel;

    public ProcessFileLock(String databasePath) {
        this.lockFile = new File(databasePath + ".lck");
    }

    public void acquire() throws IOException {
        File parent = lockFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileChannel lockChannel = new FileOutputStream(lockFile).getChannel();
        lockChannel.lock();
        this.channel = lockChannel;
    }
}
