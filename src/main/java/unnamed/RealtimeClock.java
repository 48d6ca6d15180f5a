package unnamed;

/** The elapsed-realtime clock chosen at class load: kind 0 reads nanoseconds, kind 1 milliseconds. */
public final class RealtimeClock {
    public final byte kind;

    public RealtimeClock(byte kind) {
        this.kind = kind;
    }
}
