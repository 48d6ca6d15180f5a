package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Files the social SDK keeps under its folder of the app's cache. */
public final class FileStorage {
    public final String folder;

    public FileStorage(String folder) {
        this.folder = folder;
    }

    /** Opens the named file for writing, in the given sub-folder or directly in the folder. */
    public BufferedOutputStream openOutput(String name, String subFolder) throws IOException {
        if (AppContext.applicationContext == null) {
            throw new IOException("no application context");
        }
        File dir = new File(AppContext.applicationContext.getCacheDir(), subFolder == null ? folder : folder + File.separator + subFolder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new BufferedOutputStream(new FileOutputStream(new File(dir, name)));
    }
}
