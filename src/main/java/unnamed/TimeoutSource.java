/*
 * Implements ByteSource in two modes chosen by the constructor. Kind 0 reads an InputStream into a
 * SinkBuffer's segments and checks a DeadlineTimeout before each read. Kind 1 wraps another
 * TimeoutSource so that each read and close runs between TimeoutWatchdog2 enter and exit. The
 * resource and target fields hold different types per kind, so each method switches on kind before
 * casting them. A wrapped IOException raised after the watchdog has timed out is rethrown as the
 * watchdog's timeout exception, and checked exceptions leave undeclared through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class TimeoutSource implements ByteSource {
    /**
     * Value 0 selects the stream mode and any other value the watchdog mode. It decides how
     * resource and target are cast.
     */
    public final byte kind;
    /**
     * In kind 0 this holds the InputStream, and in kind 1 the TimeoutWatchdog2.
     */
    public final Object resource;
    /**
     * In kind 0 this holds the DeadlineTimeout, and in kind 1 the wrapped TimeoutSource.
     */
    public final Object target;

    public TimeoutSource(DeadlineTimeout deadline, InputStream stream) {
        this.kind = 0;
        this.target = deadline;
        this.resource = stream;
    }

    public TimeoutSource(TimeoutWatchdog2 watchdog, TimeoutSource target) {
        this.kind = 1;
        this.resource = watchdog;
        this.target = target;
    }

    @Override
    public final DeadlineTimeout timeout() {
        // Kind 1 returns the watchdog itself, which therefore has to be a DeadlineTimeout.
        switch (this.kind) {
            case 0:
                return (DeadlineTimeout) this.target;
            default:
                return (TimeoutWatchdog2) this.resource;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0:
                    ((InputStream) this.resource).close();
                    return;
                default: {
                    TimeoutWatchdog2 watchdog2 = (TimeoutWatchdog2) this.resource;
                    // enter comes before delegating so that the watchdog covers the whole call.
                    // exit(true) follows success, while exit(false) runs on any throwable before
                    // it is rethrown.
                    watchdog2.enter();
                    try {
                        try {
                            // Lets the IOException handler below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((TimeoutSource) this.target).close();
                        } catch (IOException e) {
                            // timedOut() decides whether the failure surfaces as a timeout
                            // exception wrapping e or as e unchanged.
                            throw watchdog2.timedOut() ? watchdog2.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchdog2.exit(false);
                        throw th;
                    }
                    watchdog2.exit(true);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally; the throw statement only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final long read(SinkBuffer sink, long j) {
        try {
            switch (this.kind) {
                case 0: {
                    try {
                        ((DeadlineTimeout) this.target).throwIfReached();
                        BufferSegment tail = sink.writableSegment(1);
                        // The read is capped at min(j, 8192 - limit). For example, a tail whose
                        // limit is 8000 with j of 1000 allows 192 bytes.
                        int read = ((InputStream) this.resource)
                                .read(tail.data, tail.limit, (int) Math.min(j, 8192 - tail.limit));
                        // At end of stream the tail is unlinked and recycled only when it holds no
                        // unread bytes (pos equals limit), so an empty segment is not left in the
                        // buffer; -1 is returned either way.
                        if (read == -1) {
                            long j2 = -1;
                            if (tail.pos != tail.limit) {
                                return j2;
                            }
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                            return j2;
                        }
                        // limit and size grow by the same count, so the segment and the buffer
                        // total stay in step.
                        tail.limit += read;
                        sink.size += (long) read;
                        return (long) read;
                    } catch (AssertionError e) {
                        // Only an AssertionError that has a cause and a message containing
                        // "getsockname failed" is absorbed: it is reported and 0 bytes are
                        // returned. Any other AssertionError is rethrown.
                        if (e.getCause() == null || e.getMessage() == null
                                || !e.getMessage().contains("getsockname failed")) {
                            throw e;
                        }
                        ErrorReporter.report(e);
                        return 0;
                    }
                }
                default: {
                    TimeoutWatchdog2 watchdog2 = (TimeoutWatchdog2) this.resource;
                    // Same enter and exit bracket as close, here wrapped around the delegate's
                    // read.
                    watchdog2.enter();
                    long bytesRead;
                    try {
                        try {
                            // Lets the IOException handler below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            bytesRead = ((TimeoutSource) this.target).read(sink, j);
                        } catch (IOException e2) {
                            throw watchdog2.timedOut() ? watchdog2.newTimeoutException(e2) : e2;
                        }
                    } catch (Throwable th) {
                        watchdog2.exit(false);
                        throw th;
                    }
                    watchdog2.exit(true);
                    return bytesRead;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "source(" + this.resource + ")";
            default:
                // The wrapped source's own toString is nested inside, so a kind 1 source over a
                // stream prints as AsyncTimeout.source(source(...)).
                return "AsyncTimeout.source(" + ((TimeoutSource) this.target) + ")";
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
