package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Sets its flag when run, as a future's cancellation listener does to mark the work cancelled. */
public final class FlagSetter implements Runnable {
    public final AtomicBoolean flag;
    public final byte kind;

    public FlagSetter(AtomicBoolean flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
