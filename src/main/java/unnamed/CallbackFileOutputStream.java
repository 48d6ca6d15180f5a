/*
 * Wraps a FileOutputStream, passing every write and flush straight through, and runs a callback
 * once the underlying stream's close returns or throws.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CallbackFileOutputStream extends OutputStream {
	public final FileOutputStream stream;
	public final CloseCallback onClose;

	public CallbackFileOutputStream(FileOutputStream stream, CloseCallback onClose) {
		this.stream = stream;
		this.onClose = onClose;
	}

	@Override
	public final void close() throws IOException {
		CloseCallback onClose = this.onClose;
		// The finally block runs onClosed even when closing the file throws, so the callback fires
		// on either outcome; the exception still propagates after it.
		try {
			this.stream.close();
		} finally {
			onClose.onClosed();
		}
	}

	@Override
	public final void flush() throws IOException {
		this.stream.flush();
	}

	@Override
	public final void write(byte[] b) throws IOException {
		this.stream.write(b);
	}

	@Override
	public final void write(byte[] b, int off, int len) throws IOException {
		this.stream.write(b, off, len);
	}

	@Override
	public final void write(int b) throws IOException {
		this.stream.write(b);
	}
}
