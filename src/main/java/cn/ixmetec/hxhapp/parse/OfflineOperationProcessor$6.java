/*
 * Subclass of TypeToken whose type argument is fixed to Map<String, Object>.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.Map;

import unnamed.TypeToken;

class OfflineOperationProcessor$6 extends TypeToken<Map<String, Object>> {
   public OfflineOperationProcessor$6(OfflineOperationProcessor processor) {
   }
}
