/*
 * Turns a SyncProgressCallback for a batch upload into an OpCallback. Progress updates are
 * dropped, and only the outcome is passed on: true on success, and false on error after logging
 * the message with a batch-upload failure prefix under the OfflineOpProcessor tag.
 */
package cn.ixmetec.hxhapp.parse;

import unnamed.ExceptionFactory;

class OfflineOperationProcessor$11 implements ParseSyncManager.SyncProgressCallback {
   public final OfflineOperationProcessor.OpCallback callback;

   public OfflineOperationProcessor$11(OfflineOperationProcessor processor,
         OfflineOperationProcessor.OpCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess() {
      this.callback.onResult(true);
   }

   @Override
   public final void onProgress(int progress, int total, String message) {
   }

   @Override
   public final void onError(String error) {
      ExceptionFactory.logError("批次上传失败: ", error, "OfflineOpProcessor");
      this.callback.onResult(false);
   }
}
