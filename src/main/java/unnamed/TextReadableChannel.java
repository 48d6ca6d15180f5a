/*
 * Read contract that is both an okio Source and an NIO ReadableByteChannel, adding charset-decoded
 * strings, Options reads and an InputStream view.
 */
package unnamed;

import okio.Options;
import okio.Source;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface TextReadableChannel extends Source, ReadableByteChannel {
    String readString(Charset charset);

    int read(Options options);

    InputStream asInputStream();
}
