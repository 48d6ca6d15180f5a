package unnamed;

import java.io.IOException;

/**
 * Reads pass straight to the delegate. An I/O failure calls m() on src.b and closes the source
 * before the exception propagates.
 */
public abstract class AbstractSource implements v56 {

    public boolean closed;
    public final dz5 source;
    public final pv5 timeout;

    public AbstractSource(dz5 source) {
        this.source = source;
        this.timeout = new pv5(source.c.b());
    }

    @Override
    public final jp5 b() {
        return this.timeout;
    }

    // Moves the source from state 5 to the final state 6; any other state is an error
    public final void closeInternal() {
        dz5 src = this.source;
        int state = src.e;
        if (state == 6) return;

        if (state != 5) {
            ErrorThrower.throwStateWithIndex(src.e, "state: ");
            return;
        }

        // The old timeout is replaced by jp5.d before its a() and b() run. The source reaches
        // state 6 only after that.
        pv5 ft = this.timeout;
        jp5 old = ft.e;
        ft.e = jp5.d;
        old.a();
        old.b();
        src.e = 6;
    }

    @Override
    public long w(aq5 sink, long byteCount) {
        try {
            dz5 src = this.source;
            try {
                if (false) {
                    throw (IOException) null;
                }
                return src.c.w(sink, byteCount);
            } catch (IOException e) {
                src.b.m();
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
