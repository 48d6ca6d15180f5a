/*
 * Subclass of TypeToken that fixes the ArrayList<Operation> type read by the preferences
 * migration.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.ArrayList;

import unnamed.TypeToken;

class OfflineOperationQueue$3 extends TypeToken<ArrayList<OfflineOperationQueue.Operation>> {
   public OfflineOperationQueue$3(OfflineOperationQueue queue) {
   }
}
