/*
 * Combines several futures into one future of their values, kept in input order. The constructor
 * makes result through CallbackToFutureAdapter. It gives each input a DeferredTask carrying its
 * index, run on the given executor once that input finishes. Every ListenableFuture method
 * forwards to result.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The camera's future of a list: the values of several futures in their order, complete once each has
 * finished (DeferredTask kind 3 stores each value). With allMustSucceed a failed input fails the list.
 */
public final class ListFuture implements ListenableFuture<List> {
    public ArrayList b;
    public final boolean c;
    public final AtomicInteger d;
    public CallbackToFutureAdapter.Completer f;
    public final ListenableFuture<List> result;

    public ListFuture(List<ListenableFuture> futures, boolean allMustSucceed, Executor executor) {
        // One null slot per input, so each value has a place at its input's index whatever order
        // the inputs finish in.
        this.b = new ArrayList(futures.size());
        for (int i = 0; i < futures.size(); i++) {
            this.b.add(null);
        }
        this.c = allMustSucceed;
        this.d = new AtomicInteger(futures.size());
        // getFuture runs this resolver at once, so f is already set when the empty case below uses
        // it; the returned string only labels the future.
        this.result = CallbackToFutureAdapter.getFuture(completer -> {
            this.f = completer;
            return "ListFuture";
        });
        // Once result is done, by success, failure or cancellation, the slots are dropped so the
        // values are no longer held here.
        this.result.addListener(() -> this.b = null, MoreExecutors.directExecutor());
        // With no inputs no DeferredTask would ever run, so the future completes here with an
        // empty list.
        if (futures.isEmpty()) {
            this.f.set(new ArrayList(this.b));
            return;
        }
        for (int i = 0; i < futures.size(); i++) {
            ListenableFuture input = futures.get(i);
            input.addListener(new DeferredTask(this, i, input), executor);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.result.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return this.result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.result.isDone();
    }

    @Override
    public List get() throws InterruptedException, ExecutionException {
        return this.result.get();
    }

    @Override
    public List get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.result.get(timeout, unit);
    }
}
