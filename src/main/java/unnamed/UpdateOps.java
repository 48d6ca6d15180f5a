/*
 * Runs an update through a holder's updater after masking optional arguments with bit flags, and
 * refuses to go on when the holder is closed.
 */
package unnamed;

import java.util.List;

public interface UpdateOps {
    public static final DefaultInstance DEFAULT_INSTANCE = DefaultInstance.INSTANCE;

    static UpdateResult update(ClientHolder holder, LockOption lockOption, TimeoutOption timeoutOption, ProgressCallback progressCallback, List list, List list2, List nullOpt, int flags) {
        // Bits 1, 2, 4, 32, 64 and 128 each replace one argument with null; for example, flags 3
        // drops the lock and timeout options. The updater's fourth argument is always null.
        LockOption lockOption2 = (flags & 1) != 0 ? null : lockOption;
        TimeoutOption timeoutOption2 = (flags & 2) != 0 ? null : timeoutOption;
        ProgressCallback progressCallback2 = (flags & 4) != 0 ? null : progressCallback;
        List list3 = (flags & 32) != 0 ? null : list;
        List list4 = (flags & 64) != 0 ? null : list2;
        List nullOpt2 = (flags & 128) != 0 ? null : nullOpt;
        // A closed holder goes to the error helper before the updater is touched.
        if (holder.closeState.isClosed()) {
            ExceptionThrower4.throwIllegalStateWithParts(holder, " after close.", "Cannot call update3A on ");
            return null;
        }
        return holder.updater.update(lockOption2, timeoutOption2, progressCallback2, null, list3, list4, nullOpt2);
    }
}
