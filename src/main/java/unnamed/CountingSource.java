/*
 * Wraps a delegate source, adds up the bytes each read returns, and reports the end of the body to
 * the call exchange at most once through handleException. The reported flag makes every path after
 * the first return its exception unchanged. Those paths are end of stream, close, codec completion
 * and a read failure. pendingFirstRead is cleared by the first successful delegate read or by a
 * clean report, whichever comes first.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class CountingSource extends DelegatingSource {
  public final CallExchange call;
  public final long expectedLength;
  public final boolean duplex;
  public long bytesRead;
  public boolean closed;
  public boolean reported;
  public boolean pendingFirstRead;

  public CountingSource(CallExchange call, ReadSource delegate, long expectedLength, boolean duplex) {
    super(delegate);
    this.call = call;
    this.expectedLength = expectedLength;
    this.duplex = duplex;
    this.pendingFirstRead = true;
    // A known length of zero reports completion right away, before any read happens.
    if (expectedLength == 0L) {
      handleException(null);
    }
  }

  @Override
  public final void close() {
    // Repeated closes are ignored, so the delegate is closed and completion reported only once.
    if (closed) return;
    closed = true;
    try {
      super.close();
      handleException(null);
    } catch (Exception e) {
      if (e instanceof IOException) {
        // An IOException from closing the delegate goes through handleException, and the exception
        // it returns is rethrown without a checked declaration.
        throw sneakyThrow(handleException((IOException) e));
      }
      throw e;
    }
  }

  @Override
  public final long read(long byteCount, BufferSink sink) {
    if (closed) {
      Errors.fail("closed");
      return 0L;
    }
    try {
      long bytesRead = delegate.read(byteCount, sink);
      if (pendingFirstRead) {
        pendingFirstRead = false;
        ((HttpCall2) call.activeCall).eventListener.getClass();
      }
      if (bytesRead == -1) {
        handleException(null);
        return -1;
      }

      // Account for the new bytes.
      long newBytesRead = this.bytesRead + bytesRead;
      // -1 means the length is unknown and is never checked; with 100 expected and 90 already
      // counted, a read of 20 gives 110 and throws before the total is stored.
      if (expectedLength != -1L && newBytesRead > expectedLength) {
        throw new ProtocolException("expected " + expectedLength + " bytes but received " + newBytesRead);
      }
      this.bytesRead = newBytesRead;

      // Completion is also reported as soon as the codec state says the body is done, even while
      // the source is still open.
      if (((CodecState) call.codecState).isComplete()) {
        handleException(null);
      }

      return bytesRead;
    } catch (IOException e) {
      throw sneakyThrow(handleException(e));
    }
  }

  public final IOException handleException(IOException e) {
    if (reported) return e;

    reported = true;

    if (e == null && pendingFirstRead) {
      pendingFirstRead = false;
      ((HttpCall2) call.activeCall).eventListener.getClass();
    }

    return CallExchange.bodyComplete(call, duplex, e, 8);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
