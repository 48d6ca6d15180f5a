package unnamed;

import java.io.File;

/**
 * Deletes a temporary file once it is no longer needed: kind 0 an exported workbook some minutes
 * after it was served, kinds 1 and 3 a catalog archive after its contents were unpacked.
 */
public final class DeleteFileRunnable implements Runnable {
    public final File file;
    public final byte kind;

    public DeleteFileRunnable(File file, byte kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
