package cn.ixmetec.hxhapp.parse;

import java.util.ArrayList;

import unnamed.JsonTypeRef;

/**
 * This subclass captures the full generic type ArrayList<Operation> for the migration parse. The
 * constructor argument is not used.
 */
class OfflineOperationQueue$3 extends JsonTypeRef<ArrayList<OfflineOperationQueue.Operation>> {
   public OfflineOperationQueue$3(OfflineOperationQueue queue) {
   }
}
