/*
 * IOConsumer whose operation byte picks one action on the input: deleting a file at JVM exit or
 * now, deleting a Path, closing or flushing a Writer, doing nothing, closing any Closeable, or
 * signalling an ObservableInputStream observer. The input must have the type the chosen branch
 * casts to.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class StreamCloseConsumer implements IOConsumer {
    public final byte operation;

    public StreamCloseConsumer(byte b) {
        this.operation = b;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object input) throws IOException {
        switch (operation) {
            case 0:
                FileUtils.forceDeleteOnExit((File) input);
                return;
            case 1:
                // Deletes now, directories included, and throws IOException when the deletion
                // fails.
                FileUtils.forceDelete((File) input);
                return;
            case 2:
                Files.delete((Path) input);
                return;
            case 3:
                ((Writer) input).close();
                return;
            case 4:
                ((Writer) input).flush();
                return;
            case 5:
                return;
            case 6:
                IOUtils.close((Closeable) input);
                return;
            case 7:
                ((ObservableInputStream.Observer) input).finished();
                return;
            // Kind 8 and any other value notify the observer of close rather than of end of
            // stream.
            default:
                ((ObservableInputStream.Observer) input).closed();
                return;
        }
    }
}
