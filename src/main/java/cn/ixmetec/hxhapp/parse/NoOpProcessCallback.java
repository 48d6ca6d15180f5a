/*
 * Offline-queue process callback that NetworkMonitor passes in; its progress and completion
 * methods ignore every argument.
 */
package cn.ixmetec.hxhapp.parse;

class NoOpProcessCallback implements OfflineOperationQueue.ProcessCallback {
    public NoOpProcessCallback(NetworkMonitor monitor) {
    }

    @Override
    public void onProgress(int processed, int total, String message) {
    }

    @Override
    public void onComplete(boolean success, String message) {
    }
}
