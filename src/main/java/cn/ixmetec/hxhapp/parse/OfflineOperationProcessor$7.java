/*
 * Turns a ParseCallback<Boolean> for a member status update into an OpCallback. onSuccess reports
 * true whatever Boolean it receives; an error is logged with a status-update failure prefix under
 * the OfflineOpProcessor tag, and then false is reported.
 */
package cn.ixmetec.hxhapp.parse;

import unnamed.ExceptionFactory;

class OfflineOperationProcessor$7 implements ParseManager.ParseCallback<Boolean> {
   public final OfflineOperationProcessor.OpCallback callback;

   public OfflineOperationProcessor$7(OfflineOperationProcessor processor,
         OfflineOperationProcessor.OpCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Boolean result) {
      this.callback.onResult(true);
   }

   @Override
   public final void onError(String error) {
      ExceptionFactory.logError("成员状态更新失败: ", error, "OfflineOpProcessor");
      this.callback.onResult(false);
   }
}
