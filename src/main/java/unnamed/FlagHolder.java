package unnamed;

/** Marks, per thread, that the thread is running work for this holder. */
public final class FlagHolder {
    public final ThreadLocal executingFlag = new ThreadLocal();
}
