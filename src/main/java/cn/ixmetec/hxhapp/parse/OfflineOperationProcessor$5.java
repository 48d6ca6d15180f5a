/*
 * Turns a product-batch sync SyncCallback into an OpCallback. Success reports true; an error is
 * logged with a batch-sync failure prefix under the OfflineOpProcessor tag, and then false is
 * reported.
 */
package cn.ixmetec.hxhapp.parse;

import unnamed.ExceptionFactory;

class OfflineOperationProcessor$5 implements ParseSyncManager.SyncCallback {
   public final OfflineOperationProcessor.OpCallback callback;

   public OfflineOperationProcessor$5(OfflineOperationProcessor processor,
         OfflineOperationProcessor.OpCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess() {
      this.callback.onResult(true);
   }

   @Override
   public final void onError(String error) {
      ExceptionFactory.logError("产品批次同步失败: ", error, "OfflineOpProcessor");
      this.callback.onResult(false);
   }
}
