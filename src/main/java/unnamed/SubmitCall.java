/*
 * Wraps a Submit so that the callbacks of enqueue run on a given executor instead of the
 * delegate's thread. Every other call, including the synchronous execute, goes straight to the
 * delegate. clone clones the delegate and keeps the same factory and executor, so a copy posts to
 * the same executor.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * A Submit that hands its work to another and delivers the answers of enqueue on the executor.
 */
public final class SubmitCall<T> extends Submit<T> {
    public final CallFactory factory;
    public final Submit<T> delegate;
    public final Executor executor;

    public SubmitCall(CallFactory factory, Submit<T> delegate, Executor executor) {
        this.factory = factory;
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void enqueue(Callback<T> callback) {
        // The caller's callback never reaches the delegate. This inner callback receives the
        // answer and re-posts it, passing SubmitCall.this so callers see the wrapper rather than
        // the delegate.
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Submit<T> submit, Response<T> response) {
                executor.execute(() -> {
                    // Cancellation is checked on the executor thread, after the hop. A cancel that
                    // lands between the network answer and delivery therefore still becomes a
                    // failure carrying IOException("Canceled") instead of a response.
                    if (delegate.isCanceled()) {
                        callback.onFailure(SubmitCall.this, new IOException("Canceled"));
                        return;
                    }
                    try {
                        callback.onResponse(SubmitCall.this, response);
                    } catch (IOException e) {
                        callback.onFailure(SubmitCall.this, e);
                    }
                });
            }

            @Override
            public void onFailure(Submit<T> submit, Throwable error) {
                // Failures are posted without the cancel check, and the delegate's error is passed
                // through unchanged.
                executor.execute(() -> callback.onFailure(SubmitCall.this, error));
            }
        });
    }

    @Override
    public final Response<T> execute() throws IOException {
        // Runs on the calling thread and bypasses the executor.
        return delegate.execute();
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public final boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final RequestFinishedInfo getRequestFinishedInfo() {
        return delegate.getRequestFinishedInfo();
    }

    @Override
    public final Request request() throws IOException {
        return delegate.request();
    }

    @Override
    public final Submit<T> clone() {
        return new SubmitCall<>(factory, delegate.clone(), executor);
    }
}
