package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/** Reads a file written to the cache, as the body of a web server response. */
public final class CacheFileStream extends FileInputStream {

    public CacheFileStream(File file) throws FileNotFoundException {
        super(file);
    }
}
