/*
 * Fails an offline operation that has not finished within its time limit. The AtomicBoolean is
 * shared with the normal completion path, and whichever side first flips it from false to true
 * owns the result. The callback must be an OfflineOperationQueue$1.
 */
package cn.ixmetec.hxhapp.parse;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ExceptionFactory;

public final class OperationTimeoutTask implements Runnable {
	public final OfflineOperationQueue.Operation operation;
	public final AtomicBoolean finished;
	public final long timeoutMs;
	public final OfflineOperationProcessor.OpCallback callback;

	public OperationTimeoutTask(AtomicBoolean finished, long timeoutMs, OfflineOperationQueue.Operation operation, OfflineOperationProcessor.OpCallback callback) {
		this.finished = finished;
		this.timeoutMs = timeoutMs;
		this.operation = operation;
		this.callback = callback;
	}

	@Override
	public final void run() {
		OfflineOperationQueue offlineOperationQueue = OfflineOperationQueue.instance;
		// 仅在操作尚未完成时按超时失败处理
		if (this.finished.compareAndSet(false, true)) {
			// compareAndSet also sets the flag, so this timeout reports false at most once. It
			// reports nothing if the flag was already true.
			Log.w("OfflineOperationQueue", ExceptionFactory.concat("离线操作超时（", this.timeoutMs, "ms），按失败处理: ").append(this.operation.type).toString());
			((OfflineOperationQueue$1) this.callback).onResult(false);
		}
	}
}
