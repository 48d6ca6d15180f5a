package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** The file a cached body is written to. */
public final class OutputStreamHolder {
    public final OutputStream out;

    public OutputStreamHolder(OutputStream out) {
        this.out = out;
    }

    public void write(byte[] data) throws IOException {
        out.write(data);
    }

    public void close() throws IOException {
        out.close();
    }
}
