/*
 * Wraps the codec-backed AbstractSource so that reaching end of stream marks it exhausted and runs
 * closeInternal at that moment, so a later close can skip it.
 */
package unnamed;

import okio.Buffer;

public final class ExhaustingSource extends AbstractSource {
    public boolean exhausted;

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // After end of stream, read has already run closeInternal, so close does not run it again.
        if (!this.exhausted) {
            closeInternal();
        }
        this.closed = true;
    }

    @Override
    public final long read(Buffer sinkBuffer, long byteCount) {
        if (this.closed) {
            // A read after close is reported as an illegal state, and 0 comes back only if the
            // report returns.
            Logger5.reportIllegalState("closed");
            return 0L;
        } else if (this.exhausted) {
            return -1L;
        } else {
            long readInternal = super.read(sinkBuffer, byteCount);
            if (readInternal != -1) {
                return readInternal;
            }
            this.exhausted = true;
            closeInternal();
            return -1L;
        }
    }

    public ExhaustingSource(Http1Codec codec) {
        super(codec);
    }
}
