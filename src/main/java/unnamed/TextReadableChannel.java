package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * read(SelectOptions) is a separate overload next to the channel's read(ByteBuffer).
 */
public interface TextReadableChannel extends ReadableSource, ReadableByteChannel {
    String readString(Charset charset);

    int read(SelectOptions options);

    InputStream asInputStream();
}
