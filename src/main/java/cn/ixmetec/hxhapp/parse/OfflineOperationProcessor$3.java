/*
 * Turns a team-member sync SyncCallback into an OpCallback. Success reports true; an error is
 * logged with a member-sync failure prefix under the OfflineOpProcessor tag, and then false is
 * reported.
 */
package cn.ixmetec.hxhapp.parse;

import unnamed.ExceptionFactory;

class OfflineOperationProcessor$3 implements ParseSyncManager.SyncCallback {
   public final OfflineOperationProcessor.OpCallback callback;

   public OfflineOperationProcessor$3(OfflineOperationProcessor processor,
         OfflineOperationProcessor.OpCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess() {
      this.callback.onResult(true);
   }

   @Override
   public final void onError(String error) {
      ExceptionFactory.logError("团队成员同步失败: ", error, "OfflineOpProcessor");
      this.callback.onResult(false);
   }
}
