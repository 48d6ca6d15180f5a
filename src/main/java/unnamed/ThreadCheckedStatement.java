/*
 * Guards an SQLite statement so it is used only on the thread that created it and only while its
 * owning pool is not recycled. Every method runs the same two checks, recycled first and then
 * thread id, and forwards to the delegate only when both pass. A failed check goes to
 * SqlErrors.throwError with code 21 and a message naming the check.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class ThreadCheckedStatement implements SQLiteStatement {
    /**
     * Its recycled flag is read on every call, so recycling the pool blocks this wrapper at once.
     */
    public final StatementPool owner;
    public final SQLiteStatement delegate;
    /**
     * Id of the thread that built the wrapper, taken from ThreadIds.currentThreadId and fixed for
     * the object's life.
     */
    public final long threadId;

    public ThreadCheckedStatement(StatementPool owner, SQLiteStatement delegate) {
        super();
        // A null delegate throws NullPointerException at once.
        delegate.getClass();
        this.owner = owner;
        this.delegate = delegate;
        // Taken here, so every later call must come from the thread that ran the constructor.
        this.threadId = ThreadIds.currentThreadId();
    }

    @Override // androidx.sqlite.SQLiteStatement
    public void bindBlob(int index, byte[] value) {
        // A null blob is rejected before the state checks, so it fails with NullPointerException
        // even on a recycled statement.
        value.getClass();
        // owner.recycled is read again on each call, never cached.
        if (this.owner.recycled) {
            // The throw null line runs only if SqlErrors.throwError returns, and then raises
            // NullPointerException.
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindBlob(index, value);
        }
    }

    /**
     * Same guard as every binder: nothing reaches the delegate unless both checks pass, so a
     * rejected bind leaves earlier bindings as they were.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public void bindDouble(int index, double value) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindDouble(index, value);
        }
    }

    /**
     * Passes the full 64-bit value on, and parameter indexes are 1-based as in SQLite.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public void bindLong(int index, long value) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindLong(index, value);
        }
    }

    /**
     * Binds SQL NULL at the index, and there is no value argument to null-check.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public void bindNull(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindNull(index);
        }
    }

    @Override // androidx.sqlite.SQLiteStatement
    public void bindText(int index, String value) {
        // Like bindBlob, a null string throws NullPointerException before the recycled and thread
        // checks, and bindNull is the way to bind SQL NULL.
        value.getClass();
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.bindText(index, value);
        }
    }

    /**
     * Clears bound values through the delegate, but only on the creating thread and before
     * recycling.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public void clearBindings() {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.clearBindings();
        }
    }

    /**
     * close goes through the same guard, so it must run on the creating thread while the pool is
     * not recycled, or it is rejected like any other call.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public void close() {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.close();
        }
    }

    /**
     * Column reads use 0-based indexes, unlike the 1-based bind indexes.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public byte[] getBlob(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getBlob(index);
        }
    }

    /**
     * Returns the delegate's column count unchanged once both checks pass.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public int getColumnCount() {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getColumnCount();
        }
    }

    /**
     * Returns the delegate's name for the 0-based column index.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public String getColumnName(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getColumnName(index);
        }
    }

    /**
     * Passes the delegate's type code through without mapping it.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public int getColumnType(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getColumnType(index);
        }
    }

    /**
     * Reads from the current row, so call it only after step has returned true.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public double getDouble(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getDouble(index);
        }
    }

    /**
     * Guarded read of a 64-bit column value from the current row.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public long getLong(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getLong(index);
        }
    }

    /**
     * Guarded read of a column of the current row as a String.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public String getText(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.getText(index);
        }
    }

    /**
     * Guarded null test for a column of the current row.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public boolean isNull(int index) {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.isNull(index);
        }
    }

    /**
     * Rewinds the delegate so it can be stepped again, and bound values are cleared only by
     * clearBindings.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public void reset() {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            this.delegate.reset();
        }
    }

    /**
     * Returns whether the delegate produced a row; each call moves it forward, so the thread check
     * also keeps row iteration on one thread from start to end.
     */
    @Override // androidx.sqlite.SQLiteStatement
    public boolean step() {
        if (this.owner.recycled) {
            SqlErrors.throwError(21, "Statement is recycled");
            throw null;
        } else if (this.threadId != ThreadIds.currentThreadId()) {
            SqlErrors.throwError(21, "Attempted to use statement on a different thread");
            throw null;
        } else {
            return this.delegate.step();
        }
    }
}
