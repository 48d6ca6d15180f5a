package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

/**
 * Reads pass straight to the codec's source. An I/O failure takes the connection out of further
 * exchanges and closes the source before the exception propagates.
 */
public abstract class AbstractSource implements Source {

    public boolean closed;
    public final Http1Codec source;
    public final ForwardingTimeout timeout;

    public AbstractSource(Http1Codec source) {
        this.source = source;
        this.timeout = new ForwardingTimeout(source.source.timeout());
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    // Moves the source from state 5 to the final state 6; any other state is an error
    public final void closeInternal() {
        Http1Codec src = this.source;
        int state = src.state;
        if (state == 6) return;

        if (state != 5) {
            ErrorThrower.throwStateWithIndex(src.state, "state: ");
            return;
        }

        // The old timeout is replaced by Timeout.NONE before its deadline and timeout are
        // cleared. The source reaches state 6 only after that.
        ForwardingTimeout ft = this.timeout;
        Timeout old = ft.delegate();
        ft.setDelegate(Timeout.NONE);
        old.clearDeadline();
        old.clearTimeout();
        src.state = 6;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            Http1Codec src = this.source;
            try {
                if (false) {
                    throw (IOException) null;
                }
                return src.source.read(sink, byteCount);
            } catch (IOException e) {
                src.connection.markNoNewExchanges();
                closeInternal();
                throw e;
            }
        } catch (Throwable t) {
            // The original throwable is rethrown unchanged, so checked exceptions pass through
            // without wrapping.
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
