/*
 * Subclass of TypeToken whose type argument is fixed to ArrayList<InventoryItem>; the processor
 * argument is ignored.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.ArrayList;

import unnamed.TypeToken;
import unnamed.InventoryItem;

class OfflineOperationProcessor$4 extends TypeToken<ArrayList<InventoryItem>> {
   public OfflineOperationProcessor$4(OfflineOperationProcessor processor) {
   }
}
