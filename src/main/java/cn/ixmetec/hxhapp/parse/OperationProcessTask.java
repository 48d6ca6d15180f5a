/*
 * Handles the outcome of one offline operation and moves on to the next index by calling processAt
 * on the owning OfflineOperationQueue. Before moving on, it queues OfflineOperationTask2 jobs for
 * the operation id on the queue's queueExecutor. It also carries the processed count and the
 * all-succeeded flag from one step to the next.
 */
package cn.ixmetec.hxhapp.parse;

import android.util.Log;

import java.util.List;

import unnamed.OfflineOperationTask2;

public final class OperationProcessTask implements Runnable {
	public final boolean success;
	public final OfflineOperationQueue.Operation operation;
	public final OfflineOperationQueue.ProcessCallback callback;
	public final List operations;
	public final int processedCount;
	public final int index;
	public final OfflineOperationQueue$1 owner;

	public OperationProcessTask(OfflineOperationQueue$1 owner, boolean success, OfflineOperationQueue.Operation operation, OfflineOperationQueue.ProcessCallback callback, int processedCount, List operations, int index, boolean allSucceeded) {
		this.owner = owner;
		this.success = success;
		this.operation = operation;
		this.callback = callback;
		this.operations = operations;
		this.processedCount = processedCount;
		this.index = index;
		this.allSucceeded = allSucceeded;
	}

	public final boolean allSucceeded;

	@Override
	public final void run() {
		OfflineOperationQueue$1 owner = this.owner;
		OfflineOperationQueue offlineOperationQueue = owner.owner;
		boolean success = this.success;
		OfflineOperationQueue.Operation operation = this.operation;
		OfflineOperationQueue.ProcessCallback processCallback = this.callback;
		List operations = this.operations;
		int processed = this.processedCount;
		int index = this.index;
		boolean allSucceeded = this.allSucceeded;
		// On failure the byte-1 task is always queued and the in-memory retry count is raised.
		// Once the count reaches 5, the byte-0 task that the success path uses is queued as well.
		// Example: a failure at retryCount 4 raises it to 5 and queues both tasks.
		if (!success) {
			String id = operation.id;
			offlineOperationQueue.queueExecutor.execute(new OfflineOperationTask2(offlineOperationQueue, id, (byte) 1));
			int retries = operation.retryCount + 1;
			operation.retryCount = retries;
			if (retries >= 5) {
				offlineOperationQueue.queueExecutor.execute(new OfflineOperationTask2(offlineOperationQueue, id, (byte) 0));
			}
			Log.w("OfflineOperationQueue", "离线操作处理失败: " + operation.type);
			// A failure forces allSucceeded to false and leaves the processed count unchanged, yet
			// processing still goes on with the next operation.
			owner.owner.processAt(operations, index + 1, false, processed, processCallback);
		} else {
			String id = operation.id;
			offlineOperationQueue.queueExecutor.execute(new OfflineOperationTask2(offlineOperationQueue, id, (byte) 0));
			if (processCallback != null) {
				// Progress is reported only on success and only when a callback exists. With 3
				// operations and none processed yet, it reports 1 of 3.
				processCallback.onProgress(processed + 1, operations.size(), "已处理: " + operation.type.name());
			}
			owner.owner.processAt(operations, index + 1, allSucceeded, processed + 1, processCallback);
		}
	}
}
