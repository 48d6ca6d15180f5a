/*
 * Submit wrapper that forwards each of its eight overrides to a delegate Submit and returns the
 * delegate's result unchanged. The delegate is passed through CheckParamUtils.checkNotNull when
 * the wrapper is built and stays fixed afterwards. Execution, cancel state, request details and
 * finished info therefore all come from the delegate. The wrapper adds no retry, caching or error
 * handling of its own.
 */
package unnamed;

import com.huawei.hms.framework.common.CheckParamUtils;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;

public final class SafeSubmit extends Submit {
    public final Submit delegate;

    public SafeSubmit(Submit submit) {
        CheckParamUtils.checkNotNull(submit, "SafeSubmit<T> submit == null");
        this.delegate = submit;
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final void enqueue(Callback callback) {
        this.delegate.enqueue(callback);
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final Response execute() throws IOException {
        return this.delegate.execute();
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final RequestFinishedInfo getRequestFinishedInfo() {
        return this.delegate.getRequestFinishedInfo();
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final Request request() throws IOException {
        return this.delegate.request();
    }

    @Override // com.huawei.hms.network.httpclient.Submit
    public final Submit clone() {
        // The clone comes straight from the delegate, so the copy is not wrapped in a SafeSubmit.
        return this.delegate.clone();
    }
}
